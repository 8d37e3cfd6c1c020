/*
 * Callbacks for a download's progress, failure and completion, taking no arguments.
 */
package com.ixnevan.utils.io.download;

public interface DownloadListener {

	void onProgress();

	void onError();

	void onComplete();
}
