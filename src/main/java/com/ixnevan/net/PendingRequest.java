package com.ixnevan.net;

/** A request sent and not yet answered: its callback and when it was sent. */
final class PendingRequest {
	final ResponseCallback callback;
	/**
	 * Milliseconds since the epoch; TimeoutThread compares its age with the connection's timeout.
	 */
	final long time;

	PendingRequest(ResponseCallback callback, long time) {
		this.callback = callback;
		this.time = time;
	}
}
