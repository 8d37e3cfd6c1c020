/*
 * Runnable that shows a message as a short toast through the activity's application context.
 */
package com.ixnevan.vip;

import android.widget.Toast;

final class ToastTask implements Runnable {
	
	final VipBaseActivityOutGame activity;
	final String message;

	ToastTask(VipBaseActivityOutGame activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(activity.getApplicationContext(), message,Toast.LENGTH_SHORT).show();
	}
}
