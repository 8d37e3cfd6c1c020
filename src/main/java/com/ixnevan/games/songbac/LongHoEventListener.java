/*
 * Maps action codes from the game controls to activity calls. Codes 100, 101 and 102 bet the given
 * amount under keys "0", "1" and "2". Code 0 places the last bets, 1 places the pending bets, and
 * 15 checks the remaining time, all only while the activity is active. Code 105 always disables
 * the dealer button and requests the table state. Every path returns true, including unknown codes
 * and caught exceptions.
 */
package com.ixnevan.games.songbac;

import java.util.HashMap;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.utils.Logger;

final class LongHoEventListener implements GameActionCallback {

    final LongHoActivity activity;

    LongHoEventListener(LongHoActivity activity) { this.activity = activity; }

    @Override
    public final boolean onAction(int action, long bet) {
        try {
            switch (action) {
                case 100:
                    if (activity.isActive) {
                        activity.doBet(bet, "0");
                    }
                    return true;
                case 101:
                    if (activity.isActive) {
                        activity.doBet(bet, "1");
                    }
                    return true;
                case 102:
                    if (activity.isActive) {
                        activity.doBet(bet, "2");
                    }
                    return true;
                case 0:
                    if (activity.isActive) {
                        activity.placeLastBets();
                    }
                    return true;
                case 1:
                    if (activity.isActive) {
                        activity.placePendingBets();
                    }
                    return true;
                case 15:
                    if (activity.isActive) {
                        activity.checkRemainingTime();
                    }
                    return true;
                // Not gated on isActive; the button change is posted to the handler, while the
                // table state is requested at once.
                case 105:

                    activity.handler.post(new ResetLongHoState(this));
                    activity.requestTableState();
                    return true;
            }
        } catch (Exception ex) {
            // An error from any activity call is logged, and the action is still reported as
            // handled.
            Logger.error(getClass().getName(), "Error:" + ex.getMessage(), ex);
        }
        return true;
    }

    @Override
    public final boolean onActionData(HashMap<String, Object> message) { return false; }

    @Override
    public final void onActionSelected(int newState) {}
}
