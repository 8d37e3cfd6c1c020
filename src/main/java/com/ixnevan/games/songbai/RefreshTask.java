/*
 * Runnable that, when run, makes BaiToActivity finish the current bet round.
 */
package com.ixnevan.games.songbai;

final class RefreshTask implements Runnable {
    final BaiToActivity activity;

    RefreshTask(BaiToActivity baiToActivity) {
        activity = baiToActivity;
    }

    @Override
    public final void run() {
        activity.finishBetRound();
    }
}
