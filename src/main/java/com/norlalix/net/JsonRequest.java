/*
 * Builds the request body for BaseApi calls: a JSON object with the header from BaseRequest under
 * "head" and the caller's params under "con", encoded as UTF-8.
 */
package com.norlalix.net;

import com.android.volley.VolleyLog;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class JsonRequest extends BaseRequest {

	private Map<String, Object> params;

	public JsonRequest(String url, int requestType,
			Map<String, Object> params, ResponseCallback callback) {
		// The request type also serves as the id that ErrorForwarder reports on failure.
		super(url, requestType, callback, new ErrorForwarder(callback, requestType));
		this.params = params;
	}

	@Override
	public byte[] getBody() {
		byte[] body = null;

		JSONObject jsonReq = new JSONObject();
		jsonReq.put("head", new JSONObject(getHead()));
		jsonReq.put("con", new JSONObject(params));

		String json = "";

		try {
			json = jsonReq.toJSONString();

			try {
				VolleyLog
						.d("json request:"
								+ json);
			} catch (Exception e) {
			}
			body = json.getBytes("utf-8");

		} catch (UnsupportedEncodingException e) {
			VolleyLog.e(
					"Unsupported Encoding of %s using %s", json,
					"utf-8");
		} catch (Exception e) {
			VolleyLog.e("Parse to json string error");
		}

		// Null if serialising or encoding fails; for example, params {userId=5} give a body whose
		// "con" is {"userId":5}.
		return body;
	}

}
