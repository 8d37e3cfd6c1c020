/*
 * Runnable that, when run, removes the seat keyed by the stored id from BaiVietActivity.
 */
package com.ixnevan.games.songbai;

final class BaiVietStringTask implements Runnable {
    final BaiVietActivity activity;
    final String seatId;

    BaiVietStringTask(BaiVietActivity baiVietActivity, String s) {
        activity = baiVietActivity;
        seatId = s;
    }

    @Override
    public final void run() {
        activity.removeSeat(seatId);
    }
}
