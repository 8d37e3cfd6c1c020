/*
 * UI-thread task that makes the dialog's error text visible and shows the server's msg for a
 * nonzero code.
 */
package com.ixnevan.vip.customviews;

import android.view.View;

final class ResponseErrorTask implements Runnable {
	final ConfirmResponseListener owner;
	final String message;
	
	ResponseErrorTask(ConfirmResponseListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public final void run() {
		owner.owner.errorText.setVisibility(View.VISIBLE);
		owner.owner.errorText.setText(message);
	}
}
