/*
 * Runnable that advances the activity's progress by one tick, logging any runtime exception
 * instead of letting it reach the thread that runs the task.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class BaiVietRefreshTask implements Runnable {
    final BaiVietActivity activity;

    BaiVietRefreshTask(BaiVietActivity baiVietActivity) {
        activity = baiVietActivity;
    }

    @Override
    public final void run() {
        try {
            activity.onProgressTick();
        } catch (RuntimeException gameexception) {
            Logger.error(getClass().getName(), (new StringBuilder()).append("Erorr:").append(gameexception.getMessage()).toString(), gameexception);
        }
    }
}
