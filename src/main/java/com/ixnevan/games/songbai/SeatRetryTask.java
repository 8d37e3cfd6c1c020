package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

final class SeatRetryTask implements Runnable {
    final BaiToActivity activity;

    SeatRetryTask(BaiToActivity baiToActivity) {
        activity = baiToActivity;
    }

    @Override
    public final void run() {
        if (activity.turnPlayer.equals(activity.app.getCurrentUser().name)) {
            try {
                activity.onTurnStarted(activity.seats.get(activity.turnPlayer));
            } catch (GameException gameexception) {
                gameexception.printStackTrace();
            }
        }
    }
}
