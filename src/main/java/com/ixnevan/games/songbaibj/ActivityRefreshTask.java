package com.ixnevan.games.songbaibj;

final class ActivityRefreshTask implements Runnable {

    @Override
    public final void run() {
        activity.refreshTable();
    }

    final LiengMauTayActivity activity;

    ActivityRefreshTask(LiengMauTayActivity liengmautayactivity) {
        activity = liengmautayactivity;
    }
}
