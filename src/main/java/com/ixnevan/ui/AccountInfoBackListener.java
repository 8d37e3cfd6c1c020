/*
 * Routes a click on its view to the account-info activity's back handling, so the button behaves
 * like the system back key.
 */
package com.ixnevan.ui;

import android.view.View;

final class AccountInfoBackListener implements View.OnClickListener {
	final AccountInfoActivity activity;
	
	AccountInfoBackListener(final AccountInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View v) {
		this.activity.onBackPressed();
	}
}
