/*
 * When run, resets the buttons of the activity's action controls, which must be a
 * GameActionControlsBaiCao for the cast to succeed.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.baicao.customviews.GameActionControlsBaiCao;

final class ActionControlsResetRunnable implements Runnable {
	final BaiCaoActivity thread;

	ActionControlsResetRunnable(BaiCaoActivity activity) {
		thread = activity;
	}

	@Override
	public void run() {
		((GameActionControlsBaiCao)thread.actionControls).resetButtons();
	}
}
