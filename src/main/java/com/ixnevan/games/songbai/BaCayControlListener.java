/*
 * Turns BaCay control events into calls on BaCayv2Activity. onActionSelected switches autoplay on
 * or off and then picks the next control state from the activity's gameRunning flag and the
 * current user's seat. onAction refreshes the table or signals readiness. The listener reads the
 * activity's seats map, keyed by user name, and its actionControls, which it casts to
 * GameActionControlsBaCay, so both must be set up before any callback arrives.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;
import com.ixnevan.utils.Logger;

import java.util.HashMap;

final class BaCayControlListener implements GameActionCallback {

    final BaCayv2Activity activity;

    BaCayControlListener(final BaCayv2Activity activity){
        this.activity = activity;
    }

    /**
     * Action data is ignored, and false is returned for every map.
     */
    @Override
    public boolean onActionData(HashMap<String, Object> parameters) {
        return false;
    }

    @Override
    public void onActionSelected(final int type) {
        switch (type) {
            // Type 306 turns autoplay on. While a game runs, the controls go to state 502.
            // Otherwise they go to 504 when the current user holds a seat, and nothing changes
            // when the user has no seat.
            case 306:
                Logger.log("BCActivity", "autoplay on check");
                activity.setAutoPlay(true);
                if (activity.gameRunning) {
                    ((GameActionControlsBaCay) activity.actionControls).setState(502);
                } else if (activity.seats.containsKey(activity.app.getCurrentUser().name)) {
                    if (((BaCaySeat) activity.seats.get(activity.app.getCurrentUser().name)).cardsOpened) {
                        ((GameActionControlsBaCay) activity.actionControls).setState(504);
                    } else {
                        ((GameActionControlsBaCay) activity.actionControls).setState(504);
                        // With autoplay just switched on and the user's cards not yet opened, the
                        // activity is told at once that the table is ready.
                        if (activity.seats.size() > 0) {
                            activity.onTableReady();
                        }
                    }

                }
                break;
            // Type 307 turns autoplay off. While a game runs, the controls go to 502; other type
            // values fall through the switch with no effect.
            case 307:
                Logger.log("BCActivity", "un autoplay");
                activity.setAutoPlay(false);
                if (activity.gameRunning) {
                    ((GameActionControlsBaCay) activity.actionControls).setState(502);
                } else {
                    // The && order makes containsKey run before get, so the cast and the
                    // cardsOpened read only happen on a seat that exists. Fewer than two seats
                    // always gives state 503.
                    if (activity.seats.size() >= 2 && activity.seats.containsKey(activity.app.getCurrentUser().name) && ((BaCaySeat) activity.seats.get(activity.app.getCurrentUser().name)).cardsOpened) {
                        ((GameActionControlsBaCay) activity.actionControls).setState(504);
                    } else {
                        ((GameActionControlsBaCay) activity.actionControls).setState(503);
                    }
                }
                break;
        }
    }

    /**
     * Returns true for every type, handled or not.
     */
    @Override
    public boolean onAction(final int type, final long cash) {

        // Any exception from the calls below is logged and swallowed, so a failing refresh or
        // ready call still returns true.
        try {
            Logger.log("BCActivity", "Type click : " + String.valueOf(type));

            switch (type) {
                case 310:
                    Logger.log("BCActivity", "Lat tat on click");
                    activity.refreshTable();
                    break;
                case 300:
                    Logger.log("BCActivity", "San sang onclick");
                    // Readiness is only signalled between games; a type 300 tap while gameRunning
                    // is set does nothing.
                    if (!activity.gameRunning) {
                        activity.onTableReady();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.log(getClass().getName(), "Error:" + e.getMessage(), e);
        }

        return true;

    }
}
