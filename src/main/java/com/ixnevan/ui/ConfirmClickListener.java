/*
 * The submit button calls the account-info activity's autoLogin, and this listener adds no check
 * of its own first.
 */
package com.ixnevan.ui;

import android.view.View;

/** Submits the account info. */
final class ConfirmClickListener implements View.OnClickListener {
	final AccountInfoActivity activity;

	ConfirmClickListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.autoLogin();
	}
}
