/*
 * UI-thread task that makes the dialog's error text visible and shows the request-failure message
 * in it.
 */
package com.ixnevan.vip.customviews;

import android.view.View;

final class RequestFailureTask implements Runnable {
	final ConfirmResponseListener owner;
	final String message;
	
	RequestFailureTask(ConfirmResponseListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public final void run() {
		owner.owner.errorText.setVisibility(View.VISIBLE);
		owner.owner.errorText.setText(message);
	}
}
