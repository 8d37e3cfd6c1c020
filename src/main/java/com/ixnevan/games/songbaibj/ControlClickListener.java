/*
 * Routes action-control callbacks to the activity. onActionSelected handles the auto-play toggle
 * (ids 306 and 307): it sets the activity's auto-play flag, then picks a control state from
 * whether the current user is seated, whether a game is running, the seat count and whether that
 * user's cards are opened. onAction handles taps 300 and 310, and onActionData returns false for
 * all data.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;
import com.ixnevan.utils.Logger;

import java.util.HashMap;

final class ControlClickListener implements GameActionCallback {
    final BaCayGaActivity activity;

    ControlClickListener(BaCayGaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionSelected(int actionId) {

        switch (actionId) {
            case 307:
                Logger.log("BCActivity", "un autoplay");
                this.activity.setAutoPlay(false);
                // With auto-play off, nothing changes for a user without a seat. The order
                // matters: a running game gives 502 first, then fewer than two seats gives 503
                // even with opened cards. For example, one seat with opened cards yields 503, and
                // only two or more seats let opened cards give 504.
                if (this.activity.seats.containsKey(this.activity.app.getCurrentUser().name)) {
                    if (this.activity.gameRunning) {
                        ((GameActionControlsBaCay) this.activity.actionControls).setState(502);
                        return;
                    } else if (this.activity.seats.size() < 2) {
                        ((GameActionControlsBaCay) this.activity.actionControls).setState(503);
                        return;
                    } else if (((BaCaySeat) this.activity.seats.get(this.activity.app.getCurrentUser().name)).cardsOpened) {
                        ((GameActionControlsBaCay) this.activity.actionControls).setState(504);
                        return;
                    } else {
                        ((GameActionControlsBaCay) this.activity.actionControls).setState(503);
                        return;
                    }
                } else {
                    return;
                }
            case 306:
                Logger.log("BCActivity", "autoplay on check");
                this.activity.setAutoPlay(true);
                // The running-game check comes before the seat check, so a user without a seat
                // still gets 502 during a game. Unopened cards give 504 plus an onTableReady call;
                // opened cards give 504 alone.
                if (this.activity.gameRunning) {
                    ((GameActionControlsBaCay) this.activity.actionControls).setState(502);
                    return;
                } else if (!this.activity.seats.containsKey(this.activity.app.getCurrentUser().name)) {
                    return;
                } else if (((BaCaySeat) this.activity.seats.get(this.activity.app.getCurrentUser().name)).cardsOpened) {
                    ((GameActionControlsBaCay) this.activity.actionControls).setState(504);
                    return;
                } else {
                    ((GameActionControlsBaCay) this.activity.actionControls).setState(504);
                    this.activity.onTableReady();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final boolean onAction(int actionId, long value) {
        try {
            Logger.log("BCActivity", "Type click : " + actionId);
            switch (actionId) {
                case 300:
                    Logger.log("BCActivity", "San sang onclick");
                    // Between games a tap calls onTableReady at once; during a game it only raises
                    // joinPending.
                    if (!this.activity.gameRunning) {
                        this.activity.onTableReady();
                    } else if (!this.activity.joinPending) {
                        this.activity.joinPending = true;
                    }
                    break;
                case 310:
                    Logger.log("BCActivity", "Lat tat on click");
                    this.activity.refreshTable();
                    break;
            }
        } catch (Exception e) {
            Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
        }
        return true;
    }

    @Override
    public final boolean onActionData(HashMap<String, Object> hashMap) {
        return false;
    }
}
