/*
 * Builds a two-button dialog and shows it. The green rate button dismisses the dialog and opens
 * the store page of this app's own package. The no-thanks button only dismisses the dialog.
 */
package com.ixnevan.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixnevan.customviews.ButtonDialogBuilder;
import com.ixnevan.ui.R;

/** The "rate the app" dialog: rate opens the app's page in the store, no thanks closes it. */
public final class RateDialogHelper {
	private RateDialogHelper() {
	}

	public static void show(Activity activity) {
		ButtonDialogBuilder builder = new ButtonDialogBuilder(activity);
		builder.setRateAppMessage();
		builder.addGreenButtonRes(R.string.dialog_rateapp_rate, new RateClickListener(activity));
		builder.addNoThanksButton(new DismissListener());
		builder.build().show();
	}

	static final class RateClickListener implements DialogInterface.OnClickListener {
		final Activity activity;

		RateClickListener(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// The store link is built from the running package name rather than a fixed id, and
			// the market: scheme is handled by the installed store app. The dialog is dismissed
			// before the new screen starts.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		}
	}

	static final class DismissListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
}
