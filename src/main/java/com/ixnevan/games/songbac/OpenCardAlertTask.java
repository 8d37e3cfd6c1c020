/*
 * Shows the "player open card" alert as a chat message from the main seat. If the message fails to
 * show, the error is logged and nothing else changes.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class OpenCardAlertTask implements Runnable {

    final Poker3CardsActivity activity;

    OpenCardAlertTask(Poker3CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.chatController.showChatMessage(
                    activity.mainSeat,
                    activity.getString(R.string.pkt_alert_player_opencard),
                    activity.getWindowManager().getDefaultDisplay()
            );
        } catch (RuntimeException e) {
            Logger.error("Poker3CardsActivity", e.getMessage(), e);
        }
    }
}
