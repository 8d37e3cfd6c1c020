/*
 * Refreshes the LongHo bet buttons from the user's current money and from the controls' player
 * count and banker bets.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;

final class RefreshBetTask implements Runnable {
    final LongHoActivity activity;
    final boolean enabled;

    RefreshBetTask(LongHoActivity longHoActivity) {
        activity = longHoActivity;
        // The constructor fixes enabled at true, so run always passes true as the first argument
        // to updateInputButtons.
        enabled = true;
    }

    @Override
    public final void run() {
        // Only players other than the dealer get their bet buttons refreshed
        if (!activity.app.getCurrentUser().name.equals(activity.playerName)) {
            ((GameActionControlsLongHo) activity.actionControls).updateInputButtons(enabled, activity.app.getCurrentUser().money, ((GameActionControlsLongHo) activity.actionControls).getTotalPlayerCount(), ((GameActionControlsLongHo) activity.actionControls).getTotalBankerBets());
        }
    }
}
