/*
 * Shows the "player bet" alert from the main seat. StateSyncTask posts it one second after a sync
 * while the game is in BET_PHASE. Failures are logged.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class PlayerBetAlert implements Runnable {

    final StateSyncTask task;

    PlayerBetAlert(StateSyncTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.activity.chatController.showChatMessage(
                    task.activity.mainSeat,
                    task.activity.getString(R.string.pkt_alert_player_bet),
                    task.activity.getWindowManager().getDefaultDisplay()
            );
        } catch (RuntimeException e) {
            Logger.error("Poker3CardsActivity", e.getMessage(), e);
        }
    }
}
