/*
 * Accept button of the update prompt: it dismisses the dialog, then opens the update screen with
 * the download URL and whether the update is forced.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class UpdateAcceptListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;
	final String url;
	final boolean forceUpdate;

	UpdateAcceptListener(LoadingActivity activity, String url, boolean forceUpdate) {
		this.activity = activity;
		this.url = url;
		this.forceUpdate = forceUpdate;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.openUpdateActivity(url, forceUpdate);
	}
}
