/*
 * View click handler that passes the clicked view to the login activity's onBackBtnClicked.
 */
package com.ixnevan.ui;

import android.view.View;

final class LoginBackClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginBackClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackBtnClicked(v);
	}
}
