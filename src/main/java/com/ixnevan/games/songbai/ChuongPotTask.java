/*
 * Runnable that redraws the pot with the stored text, passing an interval of zero when only one
 * seat is taken and the activity's checkInterval otherwise.
 */
package com.ixnevan.games.songbai;

final class ChuongPotTask implements Runnable {
    final ChuongActivity activity;
    final String text;

    ChuongPotTask(ChuongActivity chuongActivity, String s) {
        activity = chuongActivity;
        text = s;
    }

    @Override
    public final void run() {
        ChuongActivity chuongactivity = activity;
        String s = text;
        double d;
        if (activity.seats.size() == 1)
            d = 0D;
        else
            d = activity.checkInterval;
        chuongactivity.updatePotDisplay(s, d);
    }
}
