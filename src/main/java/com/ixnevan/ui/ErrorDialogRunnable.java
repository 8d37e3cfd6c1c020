/*
 * Builds and shows a login error dialog holding the server message and one neutral close button,
 * reaching the activity through its AccountLoginCallback parent; it is posted through the activity
 * handler, so it runs on that handler's thread.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.DialogBuilder;

final class ErrorDialogRunnable implements Runnable {
	final AccountLoginCallback parent;
	final String message;
	
	ErrorDialogRunnable(final AccountLoginCallback parent, final String message) {
		super();
		this.parent = parent;
		this.message = message;
	}
	
	@Override
	public final void run() {
		final DialogBuilder builder = new DialogBuilder(this.parent.activity);
		builder.setMessage(this.message);
		builder.setNeutralButton(
				this.parent.activity.getString(R.string.general_close),
				new ErrorDialogCloseListener(this));
		
		builder.buildLinearDialog().show();
	}
}
