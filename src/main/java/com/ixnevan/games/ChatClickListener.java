/*
 * Opens the chat dialog only for a player whose name is in seats; anyone else gets a sit-down
 * reminder toast posted through the activity handler.
 */
package com.ixnevan.games;

import android.view.View;

final class ChatClickListener implements View.OnClickListener {
	final GameActivity activity;

	ChatClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.seats.containsKey(activity.app.getCurrentUser().name)) {
			activity.handler.post(new SitDownToastRunnable(this));
		} else {
			activity.showChatDialog();
		}
	}
}
