package com.ixnevan.network.api;

/**
 * Hands a request's reply (or its error) to the callback on the UI thread.
 */
final class HttpResultRunnable implements Runnable {
	final AbstractHttpApiCallback callback;
	final String json;
	final Throwable error;

	HttpResultRunnable(AbstractHttpApiCallback callback, String json, Throwable error) {
		this.callback = callback;
		this.json = json;
		this.error = error;
	}

	@Override
	public final void run() {
		// When posted by AbstractHttpApiCallback, exactly one of json and error is non-null.
		callback.handleJSONStringResult(json, error);
	}
}
