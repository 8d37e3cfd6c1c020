/*
 * Broadcast receiver that runs the out-game activity's onSetup for every intent it receives,
 * without inspecting its action or extras.
 */
package com.ixnevan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class OutGameReceiver extends BroadcastReceiver {
	final BaseActivityOutGame activity;

	OutGameReceiver(final BaseActivityOutGame activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(final Context ctx, final Intent intent) {
		this.activity.onSetup();
	}
}
