/*
 * Runs on the activity handler once BetAlertDelayThread's wait is over and shows the player-bet
 * alert string as a chat message from the main seat.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class BetAlertTask implements Runnable {
	
	final BetAlertDelayThread owner;

	BetAlertTask(BetAlertDelayThread owner) {
		this.owner = owner;
	}
	public final void run() {
        try {
            String userName = owner.activity.app.getCurrentUser().name;
            owner.activity.chatController.showChatMessage(owner.activity
                    .mainSeat, owner.activity
                    .getString(R.string.xocdia_alert_player_bet),
                    owner.activity.getWindowManager()
                            .getDefaultDisplay());
        } catch (RuntimeException e) {
            // A runtime failure while showing the message is only logged, so the posted task never
            // throws into the handler.
            Logger.error("XocDiaActivity", e.getMessage(),
                    e);
        }
	}

}
