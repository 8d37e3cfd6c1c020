/*
 * Runs on the activity handler after DealerBetAlertDelayThread's wait. It shows the player-bet
 * alert string as a chat message from the main seat, reaching the activity through the thread's
 * GameStateUpdateTask.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class DealerBetAlertTask implements Runnable {
	
	final DealerBetAlertDelayThread owner;
	
	DealerBetAlertTask(DealerBetAlertDelayThread owner) {
		this.owner = owner;
	}
	public final void run() {
        try {
            String userName = owner.owner.activity.app.getCurrentUser().name;
            owner.owner.activity.chatController.showChatMessage(owner.owner.activity
                    .mainSeat, owner.owner.activity
                    .getString(R.string.xocdia_alert_player_bet),
                    owner.owner.activity.getWindowManager()
                            .getDefaultDisplay());
        } catch (RuntimeException e) {
            // Runtime failures are logged rather than thrown into the handler.
            Logger.error("XocDiaActivity", e.getMessage(),
                    e);
        }
	}

}
