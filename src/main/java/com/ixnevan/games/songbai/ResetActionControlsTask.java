/*
 * Stops the progress shown by the Chuong action controls when run. actionControls must be a
 * GameActionControlsChuong, or the cast fails.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.chuong.customviews.GameActionControlsChuong;

final class ResetActionControlsTask  implements Runnable {
	final ChuongActivity	activity;
	
	ResetActionControlsTask(final ChuongActivity activity2) {
	    this.activity = activity2;
	}
	
	@Override
	public void run() {
		((GameActionControlsChuong)this.activity.actionControls).stopProgress();
	}
}
