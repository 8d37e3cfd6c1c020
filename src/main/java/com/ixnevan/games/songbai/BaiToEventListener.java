/*
 * Routes game-action codes from the action panel to BaiToActivity: selecting code 102 primes the
 * bet amount, and each performed action calls the matching fold, call, raise or check method, then
 * marks fold as blocked.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.utils.Logger;

import java.util.HashMap;

final class BaiToEventListener implements GameActionCallback {
    final BaiToActivity activity;

    BaiToEventListener(BaiToActivity baiToActivity) {
        activity = baiToActivity;
    }

    @Override
    public final void onActionSelected(int i) {
        switch (i) {
            case 102:
                // Selecting call sets the current bet to the largest raise so far, so the amount
                // shown matches what a call must pay.
                activity.currentBetCash = activity.biggestRaiseCash;
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onAction(int i, long l) {
        try {
            switch (i) {
                case 101:
                    activity.doFold();
                    break;
                case 102:
                    activity.doCall();
                    break;
                case 103:
                    activity.isLocked = true;
                    // falls through to place the bet
                case 104:
                    activity.doRaise(l);
                    break;
                case 200:
                    activity.doCheck();
                    break;
                case 201:
                    activity.doCall();
                    break;
                default:
                    break;
            }
            // Locks on a string literal, which Java interns, so any code synchronizing on the same
            // literal shares this monitor; the flag is set even for unknown codes.
            synchronized ("BaiToActivity") {
                activity.isFoldBlocked = true;
            }
        } catch (Exception exception) {
            Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(exception
                    .getMessage()).toString(), exception);
        }
        // Returns true whether or not the action succeeded; failures are only logged.
        return true;
    }

    @Override
    public final boolean onActionData(HashMap<String, Object> hashmap) {
        return false;
    }
}
