package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.maubinh.customviews.MauBinhSeat;
import com.ixnevan.ui.R;

final class MauBinhUnlockRunnable implements Runnable {
    final String name;
    final MauBinhActivity activity;

    MauBinhUnlockRunnable(MauBinhActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void run() {
        MauBinhSeat mauBinhSeat = (MauBinhSeat) activity.seats.get(name);
        if (mauBinhSeat != null) {
            mauBinhSeat.setReady(true);
            mauBinhSeat.setLocked(true);
        }
        if (name.equals(activity.app.getCurrentUser().name)) {
            if (!activity.isPlaying) {
                activity.actionControls.setMode(2);
                activity.timer.stop();
            }
            activity.lockIcon.setVisibility(0);
            activity.lockIcon.setImageResource(((activity.lockState == 0) ? R.drawable.gameiconunlock : R.drawable.gameiconlock));
        }
    }
}
