/*
 * Action callback that, when executed, posts a LogSendCardTask to the activity's UI thread, so the
 * log line is written there.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.ActionCallback2;

final class SendCardListener implements ActionCallback2 {

	@Override
	public final void execute() {
		activity.runOnUiThread(new LogSendCardTask(this));
	}

	final BaCayGaActivity activity;

	SendCardListener(BaCayGaActivity bacaygaactivity) {
		activity = bacaygaactivity;
	}
}
