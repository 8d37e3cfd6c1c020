/*
 * Maps numeric action codes from the LiengMauTayActivity controls to its fold, call and raise
 * methods. After each action call that returns normally, it sets isFoldBlocked.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.utils.Logger;

import java.util.HashMap;

final class GameActionListener implements GameActionCallback {

    @Override
    public final void onActionSelected(final int i) {
        switch (i) {
            // Selecting 102 copies biggestRaiseCash into currentBetCash; other codes change
            // nothing.
            case 102:
                activity.currentBetCash = activity.biggestRaiseCash;
                break;
            default:
                break;
        }
    }

    final LiengMauTayActivity activity;

    GameActionListener(final LiengMauTayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(final int i, final long l) {
        try {
            // Codes 103 and 104 both raise by l; 106 calls doRaiseAmount with 0 and 107 with l.
            // Any other code calls nothing but still sets isFoldBlocked below.
            switch (i) {
                case 101:
                    activity.doFold();
                    break;
                case 102:
                    activity.doCall();
                    break;
                case 103:
                    // falls through to the raise
                case 104:
                    activity.doRaise(l);
                    break;
                case 106:
                    activity.doRaiseAmount(0);
                    break;
                case 107:
                    activity.doRaiseAmount(l);
                    break;
            }
            // String literals are interned, so this lock is shared by every block synchronized on
            // the same literal text. If an action method throws, this step is skipped and
            // isFoldBlocked keeps its value.
            synchronized ("LiengMauTayActivity") {
                activity.isFoldBlocked = true;
            }
        } catch (final Exception e) {
            Logger.log(getClass().getName(), "Error:" + e.getMessage(), e);
        }
        // Returns true even when the action threw.
        return true;
    }

    @Override
    public final boolean onActionData(HashMap<String, Object> object) {
        return false;
    }
    
}
