/*
 * Completion callback that wakes one thread waiting on the activity's lock once a chip payout
 * animation reports its result.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class ChipDispatchCallback implements OnResultListener {

    final ChipDispatchTask task;

    ChipDispatchCallback(ChipDispatchTask task) {
        this.task = task;
    }

    @Override
    public final void onResult() {
        synchronized (task.activity.lock) {
            task.activity.lock.notify();
        }
    }
}
