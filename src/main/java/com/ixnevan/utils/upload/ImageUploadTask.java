/*
 * Sends one file as a multipart/form-data POST to the URL of the first UploadTask passed to
 * execute. It then reads the reply body as UTF-8 text and passes it to the listener on the UI
 * thread. setFilePath must come before prepare or execute. Calling prepare first reports a missing
 * file as an IOException to the caller; otherwise doInBackground calls it itself. Any failure, or
 * a status other than 200, ends with null.
 */
package com.ixnevan.utils.upload;

import android.os.AsyncTask;

import com.ixnevan.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads an image file to the upload server as a multipart form (field "file") and hands the
 * server's answer to the listener.
 */
public final class ImageUploadTask extends AsyncTask<UploadTask, Void, String> {
	/**
	 * The boundary is fixed once when the class loads. It opens the single part, and, preceded by
	 * CRLF and followed by two dashes, closes the body.
	 */
	private static final String BOUNDARY = "----ixnevanUpload" + System.currentTimeMillis();
	private String filePath;
	private UploadListener listener;
	private File file;

	public final void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public final void setListener(UploadListener listener) {
		this.listener = listener;
	}

	/**
	 * Checks the file to upload before the task runs.
	 */
	public final void prepare() throws IOException {
		file = new File(filePath);
		if (!file.isFile()) {
			throw new IOException("No file to upload: " + filePath);
		}
	}

	@Override
	protected final String doInBackground(UploadTask... tasks) {
		HttpURLConnection connection = null;
		try {
			if (file == null) {
				prepare();
			}
			connection = (HttpURLConnection) new URL(tasks[0].getUrl()).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			out.writeBytes("--" + BOUNDARY + "\r\n");
			out.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n");
			out.writeBytes("Content-Type: image/jpeg\r\n\r\n");
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[4096];
				// read returns -1 at the end of the file, which ends the loop; the bytes are
				// copied in chunks of up to 4096.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			out.writeBytes("\r\n--" + BOUNDARY + "--\r\n");
			out.flush();
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream response = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = response.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			response.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			Logger.error("ImageUploadTask", "Error@upload:" + e.getMessage(), e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	protected final void onPostExecute(String response) {
		if (listener != null) {
			listener.onUploadFinished(response);
		}
	}
}
