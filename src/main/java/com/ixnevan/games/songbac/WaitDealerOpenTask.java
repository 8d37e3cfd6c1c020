/*
 * Clears the alert text. When the action controls report at least one player, it shows the
 * wait-for-bowl chat message from the main seat and disables seat selection. It then sets the
 * action-control state to 6 if the current user is the seat-0 player recorded in playerName, and
 * to 1 otherwise.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SongBacSeatHolderView;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class WaitDealerOpenTask implements Runnable {
	
	final XocDiaActivity activity;

	WaitDealerOpenTask(XocDiaActivity activity) {
		this.activity = activity;
	}
	public final void run() {
        activity.showAlertText("", false);
        if (activity.actionControls.getTotalPlayerCount() > 0L) {
            try {
                String userName = activity.app.getCurrentUser().name;
                activity.chatController.showChatMessage(
                                activity.mainSeat,
                                activity.getString(R.string.xocdia_alert_wait_for_dealer_open_bowl),
                                activity.getWindowManager()
                                        .getDefaultDisplay());
            } catch (RuntimeException e) {
                // A chat failure is logged and does not stop the seats from being disabled.
                Logger.error("XocDiaActivity", e.getMessage(),
                        e);
            }
            ((SongBacSeatHolderView) activity.seatHolderView)
                    .setSeatsEnabled(false);
        }
        boolean isDealerTurn = activity.playerName.equals(activity
                .app.getCurrentUser().name);
        try {
            activity.actionControls.setState(isDealerTurn ? 6 : 1);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
	}

}
