package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;

final class RefreshBetTask implements Runnable {
    final LongHoActivity activity;
    final boolean enabled;

    RefreshBetTask(LongHoActivity longHoActivity) {
        activity = longHoActivity;
        enabled = true;
    }

    @Override
    public final void run() {
        // Only players other than the dealer get their bet buttons refreshed
        if (!activity.session.getCurrentUser().userId.equals(activity.dealerId)) {
            ((GameActionControlsLongHo) activity.actionControls).updateInputButtons(enabled, activity.session.getCurrentUser().balance, ((GameActionControlsLongHo) activity.actionControls).getMinBet(), ((GameActionControlsLongHo) activity.actionControls).getMaxBet());
        }
    }
}
