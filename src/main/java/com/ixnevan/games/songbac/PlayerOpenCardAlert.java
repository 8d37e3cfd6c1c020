/*
 * Shows the "player open card" alert from the main seat. StateSyncTask posts it one second after a
 * sync when the running game is in any phase other than BET_PHASE. Failures are logged.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class PlayerOpenCardAlert implements Runnable {

    final StateSyncTask task;

    PlayerOpenCardAlert(StateSyncTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.activity.chatController.showChatMessage(
                    task.activity.mainSeat,
                    task.activity.getString(R.string.pkt_alert_player_opencard),
                    task.activity.getWindowManager().getDefaultDisplay()
            );
        } catch (RuntimeException e) {
            Logger.error("Poker3CardsActivity", e.getMessage(), e);
        }
    }
}
