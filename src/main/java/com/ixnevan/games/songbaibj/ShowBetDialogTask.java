package com.ixnevan.games.songbaibj;

import android.os.Bundle;

final class ShowBetDialogTask implements Runnable {

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        bundle.putLong("cash", activity.app.getCurrentUser().timestamp);
        bundle.putLong("min", activity.tableInfo.minBet);
        bundle.putLong("max", activity.tableInfo.maxBet);
        LiengMauTayActivity.access$4700(activity, bundle).show();
    }

    final LiengMauTayActivity activity;

    ShowBetDialogTask(LiengMauTayActivity liengmautayactivity) {
        activity = liengmautayactivity;
    }
}
