package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Stand-in for xUtils 2 (not served by any registry): one request run by HttpUtils. A cancelled
 * request reports nothing more.
 */
public class HttpHandler<T> implements Runnable {

	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final File target;
	private final RequestCallBack<T> callBack;
	private volatile boolean cancelled;

	public HttpHandler(HttpMethod method, String url, RequestParams params, File target, RequestCallBack<T> callBack) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.target = target;
		this.callBack = callBack;
	}

	/**
	 * In this stub mayInterruptIfRunning is ignored and no onCancelled call follows; the request
	 * just stops reporting. xUtils 2 reports the cancel to its callback.
	 */
	public void cancel(boolean mayInterruptIfRunning) {
		cancelled = true;
	}

	/**
	 * No onStart call comes before the request in this stub, unlike xUtils 2.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(withQuery()).openConnection();
			conn.setRequestMethod(method.name());
			if (method == HttpMethod.POST) {
				writeMultipart(conn);
			}
			int status = conn.getResponseCode();
			if (status >= 300) {
				throw new HttpException("HTTP " + status);
			}
			long total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = target != null ? new FileOutputStream(target) : new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			long current = 0;
			for (int n; (n = in.read(buf)) > 0 && !cancelled;) {
				out.write(buf, 0, n);
				current += n;
				post(total, current);
			}
			in.close();
			out.close();
			Object result = target != null ? target : ((ByteArrayOutputStream) out).toString("UTF-8");
			succeed(new ResponseInfo<T>((T) result));
		} catch (Exception e) {
			fail(e instanceof HttpException ? (HttpException) e : new HttpException(e));
		}
	}

	private String withQuery() throws IOException {
		if (params == null || params.query.isEmpty()) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
		for (Map.Entry<String, String> e : params.query.entrySet()) {
			sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8")).append('&');
		}
		return sb.substring(0, sb.length() - 1);
	}

	private void writeMultipart(HttpURLConnection conn) throws IOException {
		String boundary = "----xutils" + System.nanoTime();
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = conn.getOutputStream();
		for (Map.Entry<String, Object> e : params.body.entrySet()) {
			StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
					.append("Content-Disposition: form-data; name=\"").append(e.getKey()).append('"');
			if (e.getValue() instanceof File) {
				File file = (File) e.getValue();
				head.append("; filename=\"").append(file.getName()).append("\"\r\n")
						.append("Content-Type: application/octet-stream\r\n\r\n");
				out.write(head.toString().getBytes("UTF-8"));
				InputStream in = new FileInputStream(file);
				byte[] buf = new byte[8192];
				long total = file.length(), current = 0;
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
					current += n;
					post(total, current);
				}
				in.close();
			} else {
				head.append("\r\n\r\n").append(e.getValue());
				out.write(head.toString().getBytes("UTF-8"));
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
	}

	private void post(final long total, final long current) {
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					callBack.onLoading(total, current, target == null);
				}
			}
		});
	}

	private void succeed(final ResponseInfo<T> info) {
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					callBack.onSuccess(info);
				}
			}
		});
	}

	private void fail(final HttpException error) {
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					callBack.onFailure(error, error.getMessage());
				}
			}
		});
	}
}
