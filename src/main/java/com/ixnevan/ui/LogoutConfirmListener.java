/*
 * Confirms a logout: the dialog closes, then the activity finishes with RESULT_OK and a true
 * "com.ixnevan.preferences.logout" extra for the screen that started it.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	LogoutConfirmListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent data = new Intent();
		data.putExtra("com.ixnevan.preferences.logout", true);
		// setResult has to run before finish, or the caller would not get this result.
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
