package com.ixnevan.activation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.ui.LoadingActivity;
import com.ixnevan.ui.R;

/**
 * Shown instead of connecting while this device is not activated: it tells the user so and lets
 * them check again (back to the loading screen once the device is activated) or leave.
 */
public class ActivationActivity extends Activity {

	final void showActivationDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		// Not cancelable, so the dialog can be left only through its retry or exit button.
		builder.setCancelable(false);
		builder.setMessage(getString(R.string.activation_required));
		builder.setPositiveButton(getString(R.string.general_retry), new ActivationRetryListener(this));
		builder.setNegativeButton(getString(R.string.general_exit), new ActivationExitListener(this));
		builder.buildLinearDialog().show();
	}

	final void retry() {
		if (ActivationManager.isActivated(getApplicationContext())) {
			Intent intent = new Intent(getApplicationContext(), LoadingActivity.class);
			// With CLEAR_TOP, a loading screen already in the task is brought back and the screens
			// above it are closed, instead of a second one being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else {
			// The retry button dismissed the dialog, so it is shown again while the device is
			// still not activated.
			showActivationDialog();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No content view is set: the dialog is all this screen shows.
		showActivationDialog();
	}
}
