/*
 * Closes the login-error dialog. When the failing screen is not LoginActivity, it starts
 * LoginActivity in a fresh task, clearing the back stack, and drops the handler's activity
 * reference.
 */
package com.ixnevan.us.account.session;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnevan.ui.LoginActivity;

final class RelogOnClickListener implements DialogInterface.OnClickListener {
	final LoginErrorRunnable errorRunnable;

	RelogOnClickListener(LoginErrorRunnable r) {
		errorRunnable = r;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		if (!(errorRunnable.loginHandler.activity instanceof LoginActivity)) {
			Intent intent = new Intent(errorRunnable.loginHandler.activity.getApplicationContext(), LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra(LoginActivity.EXTRA_NEW_TASK, true);
			errorRunnable.loginHandler.activity.startActivity(intent);

			// Cleared only on this branch; on LoginActivity the dialog simply closes and the user
			// stays on that screen.
			errorRunnable.loginHandler.activity = null;
		}
	}
}
