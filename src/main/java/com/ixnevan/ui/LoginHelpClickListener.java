/*
 * View click handler that passes the clicked view to the login activity's onHelpBtnClicked.
 */
package com.ixnevan.ui;

import android.view.View;

final class LoginHelpClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginHelpClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onHelpBtnClicked(v);
	}
}
