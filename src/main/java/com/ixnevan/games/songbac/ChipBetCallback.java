/*
 * Completion callback for ChipBetTask's chip refund. It hides the result alerts, resets the bet
 * slot the task points to, and then wakes one thread waiting on the activity's lock.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.poker3cards.customviews.GameActionControlsPoker3Cards;

final class ChipBetCallback implements OnResultListener {

    final ChipBetTask task;

    ChipBetCallback(ChipBetTask task) {
        this.task = task;
    }

    @Override
    public final void onResult() {
        task.activity.resultAlert.hideAlerts();
        ((GameActionControlsPoker3Cards) task.activity.actionControls)
                .resetSlot(task.slots[task.index]);

        // The wake-up comes after the UI reset, so a waiting thread resumes only once the slot is
        // cleared. If no thread is waiting at that moment, the notify has no effect.
        synchronized (task.activity.lock) {
            task.activity.lock.notify();
        }
    }
}
