/*
 * Builds a multipart/form-data POST body by hand on an HttpURLConnection and reads the reply back
 * as UTF-8 text. uploadFileByPost writes one part per form field, then one part per file streamed
 * from disk, then the closing boundary, and only after the body is fully written reads the status
 * code. readAll drains whichever stream that status selects. Each call opens and disconnects its
 * own connection, and no state is kept between calls.
 */
package com.mivitec.employ.furypraise.utils.net.uploadpic;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * 以multipart/form-data方式上传文件（带表单参数）
 */
public class HttpRequest {

	private static final String LINE_END = "\r\n";
	private static final String PREFIX = "--";
	private static final String CHARSET = "UTF-8";

	/**
	 * POSTs params as form fields and every file under the field name postFileName, each with its
	 * map key as the file name. Returns the response body; for an error status the error body is
	 * returned, so the caller sees the server's reply either way.
	 *
	 * @param url          地址
	 * @param params       表单参数，可为null
	 * @param files        文件名 -> 文件，可为null
	 * @param postFileName 文件的表单字段名
	 */
	public static String uploadFileByPost(String url, Map<String, String> params, Map<String, File> files,
			String postFileName) throws IOException {
		// The boundary comes from the current time, as "----FormBoundary" followed by the millis,
		// and it must not occur inside any part's data, since the body is split on it.
		String boundary = "----FormBoundary" + System.currentTimeMillis();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Timeouts in milliseconds: 15 s to connect and 30 s for each read. Exceeding either
			// throws an IOException out of the method after the finally block disconnects.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "keep-alive");
			conn.setRequestProperty("Charset", CHARSET);
			// This same boundary must open every part and close the body, or the parts cannot be
			// told apart.
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					StringBuilder sb = new StringBuilder();
					// Each text part is "--boundary", its two header lines, a blank line, the
					// value and a CRLF. A null value is sent as an empty field.
					sb.append(PREFIX).append(boundary).append(LINE_END);
					sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"")
							.append(LINE_END);
					sb.append("Content-Type: text/plain; charset=").append(CHARSET).append(LINE_END);
					sb.append(LINE_END);
					sb.append(entry.getValue() == null ? "" : entry.getValue());
					sb.append(LINE_END);
					out.write(sb.toString().getBytes(CHARSET));
				}
			}
			if (files != null) {
				for (Map.Entry<String, File> entry : files.entrySet()) {
					String fileName = entry.getKey();
					// The type is guessed from the name's extension, so "a.png" gives image/png.
					// An unknown extension falls back to application/octet-stream.
					String contentType = URLConnection.guessContentTypeFromName(fileName);
					if (contentType == null) {
						contentType = "application/octet-stream";
					}
					StringBuilder sb = new StringBuilder();
					sb.append(PREFIX).append(boundary).append(LINE_END);
					// All files share the one field name postFileName, so several files arrive as
					// repeated values of one field.
					sb.append("Content-Disposition: form-data; name=\"").append(postFileName)
							.append("\"; filename=\"").append(fileName).append("\"").append(LINE_END);
					sb.append("Content-Type: ").append(contentType).append(LINE_END);
					sb.append(LINE_END);
					out.write(sb.toString().getBytes(CHARSET));

					// The file is copied in 4 KB chunks rather than read whole, and the stream is
					// closed even if a write fails. A missing file throws here and ends the
					// upload.
					InputStream is = new FileInputStream(entry.getValue());
					try {
						byte[] buffer = new byte[4096];
						int len;
						while ((len = is.read(buffer)) != -1) {
							out.write(buffer, 0, len);
						}
					} finally {
						is.close();
					}
					out.write(LINE_END.getBytes(CHARSET));
				}
			}
			// The closing delimiter has "--" on both sides of the boundary; without it the body is
			// incomplete.
			out.write((PREFIX + boundary + PREFIX + LINE_END).getBytes(CHARSET));
			out.flush();
			out.close();

			int code = conn.getResponseCode();
			// Statuses below 400 read the normal stream and 400 and above use getErrorStream,
			// which can be null when no body was sent, hence the check below.
			InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream();
			if (in == null) {
				throw new IOException("HTTP " + code + " with no body from " + url);
			}
			return readAll(in);
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Collects the whole stream in memory and decodes it as UTF-8 whatever charset the reply
	 * declares, closing the stream afterwards.
	 */
	private static String readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			return bos.toString(CHARSET);
		} finally {
			in.close();
		}
	}
}
