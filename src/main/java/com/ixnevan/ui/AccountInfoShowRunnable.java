/*
 * Copies the account-info array into the activity's fields and views on the UI thread, and any
 * missing position becomes an empty string through optString.
 */
package com.ixnevan.ui;

import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONArray;

final class AccountInfoShowRunnable implements Runnable {
	final AccountInfoActivity activity;
	final JSONArray info;

	AccountInfoShowRunnable(AccountInfoActivity activity, JSONArray info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public final void run() {
		activity.topUpCode = info.optString(0, "");
		activity.phoneField.setText(info.optString(1, ""));
		activity.emailField.setText(info.optString(2, ""));
		activity.extraCode1 = info.optString(3, "");
		activity.extraCode2 = info.optString(4, "");
		activity.extraCode3 = info.optString(5, "");
		activity.extraCode4 = info.optString(6, "");
		// Gold is set only when an eighth element exists, so a seven-element reply leaves the gold
		// text as it was.
		if (info.length() > 7) {
			activity.goldText.setText(MoneyFormatter.format(info.optLong(7)));
		}
	}
}
