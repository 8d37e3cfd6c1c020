/*
 * Starts the activity's current phase, then adjusts the table. When at least one player is
 * counted, seats are disabled, and in BET_PHASE a dice alert is also shown. Finally the action
 * controls' state is set, depending on whether the current user is the seat-0 player recorded in
 * playerName.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SongBacSeatHolderView;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class PhaseStartTask implements Runnable {

    final Poker3CardsActivity activity;

    PhaseStartTask(Poker3CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startPhase();

        if (activity.actionControls.getTotalPlayerCount() > 0L) {
            if (activity.phase.equals("BET_PHASE")) {
                try {
                    activity.chatController.showChatMessage(
                            activity.mainSeat,
                            activity.getString(R.string.pkt_alert_dice_to_select_first_dealed),
                            activity.getWindowManager().getDefaultDisplay()
                    );
                } catch (RuntimeException e) {
                    // A failed alert is only logged, and seat disabling still follows.
                    Logger.error("Poker3CardsActivity", e.getMessage(), e);
                }
            }
            ((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(false);
        }

        // playerName is the seat-0 player set by StateSyncTask, so this tests whether the current
        // user holds that seat.
        boolean isActiveSeat = activity.playerName.equals(activity.app.getCurrentUser().name);
        try {
            // A RuntimeException here is printed and does not stop the task.
            activity.actionControls.setState(isActiveSeat ? 3 : 1);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
