package com.ixnevan.ui;

import android.view.View;

import com.ixnevan.net2.JsonObjectPacket;

/**
 * An answer came: stop the progress, and say so when it is an error.
 */
final class ResponseRunnable implements Runnable {
	final BuyChipSelectAmountActivity activity;
	final JsonObjectPacket response;

	ResponseRunnable(BuyChipSelectAmountActivity activity, JsonObjectPacket response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void run() {
		activity.progressBar.setVisibility(View.GONE);
		// Any "error" key shows the generic load error, not the server's text. Otherwise an
		// earlier error line is hidden.
		if (response.hasKey("error")) {
			activity.messageView.setVisibility(View.VISIBLE);
			activity.messageView.setText(activity.getString(R.string.buychip_loaderror));
		} else {
			activity.messageView.setVisibility(View.GONE);
		}
	}
}
