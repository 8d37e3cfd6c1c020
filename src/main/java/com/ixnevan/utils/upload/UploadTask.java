package com.ixnevan.utils.upload;

/**
 * Where a file is to be uploaded.
 */
public final class UploadTask {
	private final String url;

	/**
	 * ImageUploadTask opens this with java.net.URL, so it must be an absolute URL.
	 */
	public UploadTask(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return url;
	}
}
