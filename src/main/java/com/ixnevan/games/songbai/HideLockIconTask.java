/*
 * Runnable that hides the lock button entirely, so it takes no layout space.
 */
package com.ixnevan.games.songbai;

import android.view.View;

final class HideLockIconTask implements Runnable {
    final BaiVietActivity activity;

    HideLockIconTask(BaiVietActivity baiVietActivity) {
        activity = baiVietActivity;
    }

    @Override
    public final void run() {
        activity.lockButton.setVisibility(View.GONE);
    }
}
