/*
 * Run on the UI thread after a failed lock request: it re-enables the lock button and redraws its
 * icon from the unchanged dealerIndex, unlocked for 0 and locked otherwise.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.ui.R;

final class LockIconRefreshTask implements Runnable {
    final ToggleLockCallback callback;

    LockIconRefreshTask(ToggleLockCallback toggleLockCallback) {
        callback = toggleLockCallback;
    }

    @Override
    public final void run() {
        callback.listener.activity.lockButton.setEnabled(true);
        int i;
        if (callback.listener.activity.dealerIndex == 0)
            i = R.drawable.gameiconunlock;
        else
            i = R.drawable.gameiconlock;
        callback.listener.activity.lockButton.setImageResource(i);
    }
}
