/*
 * Completion listener for ShowCardTask's animation. It posts SendCardErrorTask with the message it
 * receives, then notifies one thread waiting on the activity's lock right away rather than after
 * that task has run.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;

final class SendCardCallback3 implements MessageListener {

	final PlayerSeat seat;
	final ShowCardTask showCardTask;

	SendCardCallback3(final ShowCardTask paramShowCardTask,
			PlayerSeat seat) {
		this.showCardTask = paramShowCardTask;
		this.seat = seat;
	}

	@Override
	public void onMessage(String paramString) {
		showCardTask.activity.handler
				.post(new SendCardErrorTask(this, paramString));

		synchronized (showCardTask.activity.lock) {
			showCardTask.activity.lock.notify();
		}
	}
}
