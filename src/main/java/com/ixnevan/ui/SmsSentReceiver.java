/*
 * Receives the sent broadcast for the payment SMS and shows a short toast.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Tells whether the payment SMS was sent.
 */
final class SmsSentReceiver extends BroadcastReceiver {
	final BuyChipSelectAmountActivity activity;

	SmsSentReceiver(BuyChipSelectAmountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// RESULT_OK shows the sent string; any other code shows the failed string.
		int message = getResultCode() == Activity.RESULT_OK ? R.string.buychip_sms_sent : R.string.buychip_sms_failed;
		Toast.makeText(activity.getApplicationContext(), activity.getString(message), Toast.LENGTH_SHORT).show();
	}
}
