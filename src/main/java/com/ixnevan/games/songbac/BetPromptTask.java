/*
 * Shows the player-bet alert as a chat bubble over the activity's main seat, measured against the
 * window's default display; a runtime failure is logged under the activity's tag instead of being
 * thrown.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class BetPromptTask implements Runnable {
    final Poker3CardsActivity activity;

    BetPromptTask(Poker3CardsActivity poker3CardsActivity) {
        activity = poker3CardsActivity;
    }

    @Override
    public final void run() {
        try {
            activity.chatController.showChatMessage(activity.mainSeat, activity.getString(R.string.pkt_alert_player_bet), activity.getWindowManager().getDefaultDisplay());
        } catch (RuntimeException e) {
            Logger.error("Poker3CardsActivity", e.getMessage(), e);
        }
    }
}
