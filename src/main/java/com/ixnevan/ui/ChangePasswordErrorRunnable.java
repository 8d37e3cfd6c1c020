/*
 * Runs on the password screen's handler after a failed request. The progress dialog is dismissed
 * before the error message is shown, so the message does not appear under the dialog.
 */
package com.ixnevan.ui;

final class  ChangePasswordErrorRunnable implements Runnable {
	final ChangePasswordCallback callback;
	final String message;

	//~ Constructors .....................................................................................................................

	ChangePasswordErrorRunnable(ChangePasswordCallback c, String m) {
		callback = c;
		message = m;
	}

	//~ Methods ..........................................................................................................................

	@Override
	public final void run() {
		callback.activity.progressDialog.dismiss();
		ChangePasswordActivity.showMessage(callback.activity, message);
	}
}
