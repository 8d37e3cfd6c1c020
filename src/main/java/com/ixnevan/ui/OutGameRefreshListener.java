/*
 * Click handler that starts a guest login on the out-game activity each time its view is tapped.
 */
package com.ixnevan.ui;

import android.view.View;

final class OutGameRefreshListener implements View.OnClickListener {
	final BaseActivityOutGame activity;

	OutGameRefreshListener(final BaseActivityOutGame activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View v) {
		this.activity.guestLogin();
	}
}
