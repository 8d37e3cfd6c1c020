/*
 * Runnable that refreshes the seats of the held LiengMauTayActivity by calling its refreshSeats
 * each time it runs.
 */
package com.ixnevan.games.songbaibj;

final class ActivityRefreshTask implements Runnable {

    @Override
    public final void run() {
        activity.refreshSeats();
    }

    final LiengMauTayActivity activity;

    ActivityRefreshTask(LiengMauTayActivity liengmautayactivity) {
        activity = liengmautayactivity;
    }
}
