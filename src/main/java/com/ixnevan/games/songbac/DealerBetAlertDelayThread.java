/*
 * Started by GameStateUpdateTask when the current user is not the seat-0 player. It waits up to
 * 1400 ms on BaseActivity.channel, then posts the player-bet alert.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.BaseActivity;

final class DealerBetAlertDelayThread extends Thread {
	
	final GameStateUpdateTask owner;
	
	DealerBetAlertDelayThread(GameStateUpdateTask owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
        synchronized (BaseActivity.channel) {
            try {
                BaseActivity.channel.wait(
                        1400L);
            } catch (InterruptedException e) {
            }
        }
        // The round is checked again here, so no alert is posted if it ended during the wait.
        if (owner.activity.gameRunning) {
            owner.activity.handler.post(
                    new DealerBetAlertTask(this));
        }
	}

}
