/*
 * Maps action codes from the Chuong action panel to ChuongActivity calls: codes 0 and 1 raise by
 * the last bet or twice it, codes 2 to 5 raise by the amount passed with the action, and 15 sends
 * the Chuong state. Each call is wrapped on its own, so a failure is logged and does not reach the
 * panel. Selection events and data maps are not handled.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.utils.Logger;

import java.util.HashMap;

final class ChuongEventListener implements GameActionCallback {
    final ChuongActivity activity;

    ChuongEventListener(ChuongActivity chuongActivity) {
        activity = chuongActivity;
    }

    @Override
    public final void onActionSelected(int i) {
    }

    @Override
    public final boolean onAction(int i, long l) {
        switch (i) {
            case 0:
                try {
                    // Raises by exactly the last bet.
                    activity.doRaise(activity.lastBet);
                } catch (Exception exception) {
                    Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(exception.getMessage()).toString(), exception);
                }
                break;

            case 1:
                try {
                    // Shifting left by one doubles the amount: a last bet of 500 raises by 1000.
                    activity.doRaise(activity.lastBet << 1);
                } catch (Exception e) {
                    Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(e.getMessage()).toString(), e);
                }
                break;

            case 15:
                try {
                    activity.sendChuongState();
                } catch (Exception ex) {
                    Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(ex.getMessage()).toString(), ex);
                }
                break;

            // Codes 2 through 5 all behave the same: the raise amount comes from l, not from
            // lastBet.
            case 2:
                try {
                    activity.doRaise(l);
                } catch (Exception e) {
                    Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(e.getMessage()).toString(), e);
                }
                break;

            case 3:
                try {
                    activity.doRaise(l);
                } catch (Exception e) {
                    Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(e.getMessage()).toString(), e);
                }
                break;

            case 4:
                try {
                    activity.doRaise(l);
                } catch (Exception e) {
                    Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(e.getMessage()).toString(), e);
                }
                break;

            case 5:
                try {
                    activity.doRaise(l);
                } catch (Exception e) {
                    Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(e.getMessage()).toString(), e);
                }
                break;

            default:
                break;
        }
        // Always returns true, including for unknown codes and after a logged failure.
        return true;
    }

    @Override
    public final boolean onActionData(HashMap<String, Object> hashmap) {
        return false;
    }
}
