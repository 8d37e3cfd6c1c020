/*
 * Runnable that reselects the previous seat locally: if previousSeatId names the current user, the
 * seat stored under it goes to onLocalSeatSelected, and a GameException is only printed.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

final class SeatRetryTask implements Runnable {
    final BaiToActivity activity;

    SeatRetryTask(BaiToActivity baiToActivity) {
        activity = baiToActivity;
    }

    @Override
    public final void run() {
        if (activity.previousSeatId.equals(activity.app.getCurrentUser().name)) {
            try {
                if (false) {
                    throw (GameException) null;
                }
                activity.onLocalSeatSelected(activity.seats.get(activity.previousSeatId));
            } catch (GameException gameexception) {
                gameexception.printStackTrace();
            }
        }
    }
}
