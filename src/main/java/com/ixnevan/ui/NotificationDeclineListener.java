/*
 * Decline button of a request dialog: closes it and answers the sender's request as refused, with
 * type 0 and without showing the loading dialog as accept does.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class NotificationDeclineListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	final String from;
	final String requestId;

	NotificationDeclineListener(BaseActivity activity, String from, String requestId) {
		this.activity = activity;
		this.from = from;
		this.requestId = requestId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.answerRequest(from, requestId, 0, false, 0);
	}
}
