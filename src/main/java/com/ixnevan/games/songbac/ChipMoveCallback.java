/*
 * Runs when refunded chips finish moving: it writes each bet record back into the action controls'
 * slots and shows the user's balance raised by her refunded stakes.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.poker3cards.customviews.GameActionControlsPoker3Cards;

final class ChipMoveCallback implements OnResultListener {
    final ChipMoveTask task;

    ChipMoveCallback(ChipMoveTask chipMoveTask) {
        task = chipMoveTask;
    }

    @Override
    public final void onResult() {
        GameActionControlsPoker3Cards controls = (GameActionControlsPoker3Cards) task.activity.actionControls;
        long refund = 0L;
        for (int i = 0; i < task.records.length; i++) {
            // the user's bets given back (the answer to cmd 9: her bet 0) go back to her balance; another's (-1) leave hers
            if (task.records[i].userBet == 0L) {
                // getBet is read before updateSlot rewrites that slot, so it yields the stake the
                // slot held; for example, stakes of 100 and 50 give a refund of 150.
                refund += controls.getBet(task.records[i].label);
            }
            controls.updateSlot(task.records[i].label, task.records[i].total, task.records[i].userBet);
        }
        if (refund > 0L) {
            // Only the display gets money plus refund, so 1000 is shown as 1150; the stored money
            // field is left as it is.
            task.activity.showRefundedBalance(task.activity.userMoneyText, task.activity.app.getCurrentUser().money + refund);
        }
    }
}
