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

        if (activity.actionControls.getBetTotal() > 0L) {
            if (activity.phase.equals("BET_PHASE")) {
                try {
                    activity.chatController.showChatMessage(
                            activity.mainSeat,
                            activity.getString(R.string.pkt_alert_dice_to_select_first_dealed),
                            activity.getWindowManager().getDefaultDisplay()
                    );
                } catch (GameException e) {
                    Logger.error("Poker3CardsActivity", e.getMessage(), e);
                }
            }
            ((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(false);
        }

        boolean isActiveSeat = activity.activeSeatId.equals(activity.userHolder.getCurrentUser().id);
        try {
            activity.actionControls.setMode(isActiveSeat ? 3 : 1);
        } catch (GameException e) {
            e.printStackTrace();
        }
    }
}
