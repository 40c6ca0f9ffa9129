package com.norlalix.net;

import com.a.a.aa;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class JsonRequest extends BaseRequest {

	private Map<String, Object> params;

	public JsonRequest(String url, int requestType,
			Map<String, Object> params, ResponseCallback callback) {
		super(url, requestType, callback, new ErrorForwarder(callback, requestType));
		this.params = params;
	}

	@Override
	public byte[] o() {
		byte[] body = null;

		JSONObject jsonReq = new JSONObject();
		jsonReq.put("head", new JSONObject(getHead()));
		jsonReq.put("con", new JSONObject(params));

		String json = "";

		try {
			json = jsonReq.toJSONString();

			try {
				aa
						.b("json request:"
								+ json);
			} catch (Exception e) {
			}
			body = json.getBytes("utf-8");

		} catch (UnsupportedEncodingException e) {
			aa.d(
					"Unsupported Encoding of %s using %s", json,
					"utf-8");
		} catch (Exception e) {
			aa.d("Parse to json string error");
		}

		return body;
	}

}
