/*
 * Finishes with RESULT_OK and a "close" extra set to true, so the calling screen can close as well
 * instead of just being returned to.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.view.View;

/**
 * Closes the notification screens.
 */
final class DetailHomeClickListener implements View.OnClickListener {
	final NotificationDetailActivity activity;

	DetailHomeClickListener(NotificationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent data = new Intent();
		data.putExtra("close", true);
		activity.setResult(NotificationDetailActivity.RESULT_OK, data);
		activity.finish();
	}
}
