/*
 * Posted by OkReplyCallback on error; it shows the message as a notice and then re-enables the
 * submit button so the action can be sent again.
 */
package com.ixnevan.games.songbai;

final class ShowErrorAndEnableTask implements Runnable {
	final OkReplyCallback okReplyCallback;
	final String val$msg;

	ShowErrorAndEnableTask(final OkReplyCallback okReplyCallback, String msg) {
		this.okReplyCallback = okReplyCallback;
		val$msg = msg;
	}

	@Override
	public final void run() {
		this.okReplyCallback.callbacksImpl.activity
				.showNotice(this.val$msg);
		this.okReplyCallback.callbacksImpl.activity.actionControls
				.submitButton.setEnabled(true);
	}
}
