package com.ixnevan.games.songbai;

import android.os.Bundle;

final class ShowBuyDialogTask implements Runnable {
    final BaiToActivity activity;

    ShowBuyDialogTask(BaiToActivity baiToActivity) {
        activity = baiToActivity;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        bundle.putLong("cash", activity.app.getCurrentUser().timestamp);
        bundle.putLong("min", activity.roomInfo.minBuyIn);
        bundle.putLong("max", activity.roomInfo.maxBuyIn);
        BaiToActivity.access$1900(activity, bundle).show();
    }
}
