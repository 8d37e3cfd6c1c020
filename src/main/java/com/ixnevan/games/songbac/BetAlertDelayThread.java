/*
 * Waits up to 1400 ms on the shared BaseActivity.channel monitor, or less if it is notified, then
 * posts BetAlertTask to the activity's handler.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.BaseActivity;

final class BetAlertDelayThread extends Thread {
	
	final XocDiaActivity activity;

	BetAlertDelayThread(XocDiaActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		synchronized (BaseActivity.channel) {
			try {
				BaseActivity.channel.wait(1400L);
			} catch (InterruptedException e) {
			}
		}
		activity.handler.post(new BetAlertTask(this));
	}

}
