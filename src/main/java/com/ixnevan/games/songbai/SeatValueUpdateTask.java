/*
 * Runnable that places a chip of the stored value at the seat found under the stored key, logging
 * any exception instead of throwing it.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.Logger;

final class SeatValueUpdateTask implements Runnable {
    final BaiToActivity activity;
    final String key;
    final long value;

    SeatValueUpdateTask(BaiToActivity baiToActivity, long l, String s) {
        activity = baiToActivity;
        value = l;
        key = s;
    }

    @Override
    public final void run() {
        try {
            activity.chipController.placeChip(value, activity.seats.get(key));
        } catch (Exception exception) {
            Logger.error(getClass().getName(), (new StringBuilder()).append("Error:").append(exception.getMessage()).toString(), exception);
        }
    }
}
