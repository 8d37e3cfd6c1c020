/*
 * Reports whether one answer succeeded back to the activity, together with the sender and the
 * request id captured when the callback was made.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

/** The server's answer to accepting or declining a friend request or invitation. */
final class AnswerRequestCallback implements ResponseCallback {
	final BaseActivity activity;
	final String from;
	final String requestId;

	AnswerRequestCallback(BaseActivity activity, String from, String requestId) {
		this.activity = activity;
		this.from = from;
		this.requestId = requestId;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		activity.onRequestDone(from, requestId, true);
	}

	/**
	 * The request is still reported done, with false, and the server's error is then shown.
	 */
	@Override
	public final void onError(String message, int code) {
		activity.onRequestDone(from, requestId, false);
		activity.showErrorMessage(message, code);
	}

	/**
	 * The detail is dropped, so this overload acts like the two-argument one.
	 */
	@Override
	public final void onError(String message, int code, String detail) {
		onError(message, code);
	}
}
