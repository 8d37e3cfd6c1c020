/*
 * Posted by ForwardResultCallback on error; it shows the message as a notice and leaves every
 * control state untouched.
 */
package com.ixnevan.games.songbai;

final class ShowErrorTask2 implements Runnable {
	final ForwardResultCallback forwardResultCallback;
	final String val$msg;

	ShowErrorTask2(final ForwardResultCallback forwardResultCallback,
			String msg) {
		this.forwardResultCallback = forwardResultCallback;
		val$msg = msg;
	}

	@Override
	public final void run() {
		forwardResultCallback.callbacksImpl.activity.showNotice(val$msg);
	}
}
