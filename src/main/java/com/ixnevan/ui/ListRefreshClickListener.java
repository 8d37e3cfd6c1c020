/*
 * View click handler for the list footer that asks the activity for the next notifications through
 * requestNotifications.
 */
package com.ixnevan.ui;

import android.view.View;

/**
 * "Load more" footer: requests the next notifications.
 */
final class ListRefreshClickListener implements View.OnClickListener {
	final NotificationListActivity activity;

	ListRefreshClickListener(NotificationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.requestNotifications();
	}
}
