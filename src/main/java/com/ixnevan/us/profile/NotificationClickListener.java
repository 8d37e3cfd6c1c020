/*
 * Click handler that opens the notification list screen, building the intent from the panel's
 * context and starting it through the panel's activity.
 */
package com.ixnevan.us.profile;

import android.content.Intent;
import android.view.View;

import com.ixnevan.ui.NotificationListActivity;

final class NotificationClickListener implements View.OnClickListener {
	NotificationClickListener(ProfilePanelNew panel) {
		this.panel = panel;
	}

	final ProfilePanelNew panel;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(panel.getContext(),
				NotificationListActivity.class);
		panel.activity.startActivity(intent);
	}
}
