/*
 * Sends the POST with an empty body and reads the whole reply into memory in 1 KB chunks. Any
 * exception, including the IOException that getInputStream throws for an error status, gives null;
 * the finally block always disconnects.
 */
package com.junyou.utils.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpMocker {
	/**
	 * Posts to the url, its parameters in the query, and answers the reply's body, or null when the
	 * request fails.
	 */
	public static String requestMockPost(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Closing the empty request stream sends the POST before the reply is read.
			conn.getOutputStream().close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
