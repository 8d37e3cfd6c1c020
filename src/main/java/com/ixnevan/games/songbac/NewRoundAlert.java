/*
 * Delayed chat alert posted by NewRoundTask one second after the table refresh, telling the table
 * to wait for a new round. It is shown from the main seat.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class NewRoundAlert implements Runnable {

    final NewRoundTask task;

    NewRoundAlert(NewRoundTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.activity.chatController.showChatMessage(
                    task.activity.mainSeat,
                    task.activity.getString(R.string.pkt_alert_wait_for_new_round),
                    task.activity.getWindowManager().getDefaultDisplay()
            );
        } catch (RuntimeException e) {
            // A failure is logged and the alert is dropped, and nothing else depends on it.
            Logger.error("Poker3CardsActivity", e.getMessage(), e);
        }
    }
}
