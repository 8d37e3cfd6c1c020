/*
 * Accept button of a request dialog: closes it, shows the loading dialog, then answers the
 * sender's request, with its id and type, as accepted.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class NotificationAcceptListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	final String from;
	final String requestId;
	final int type;

	NotificationAcceptListener(BaseActivity activity, String from, String requestId, int type) {
		this.activity = activity;
		this.from = from;
		this.requestId = requestId;
		this.type = type;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setLoadingVisible(true);
		// true marks acceptance; the decline button sends false with type 0.
		activity.answerRequest(from, requestId, type, true, 0);
	}
}
