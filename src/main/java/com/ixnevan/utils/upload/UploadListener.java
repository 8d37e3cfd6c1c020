package com.ixnevan.utils.upload;

/**
 * Receives the upload server's answer; null when the upload failed.
 */
public interface UploadListener {
	/**
	 * Called on the UI thread.
	 */
	public void onUploadFinished(String response);
}
