/*
 * Highlights the named seat and marks it as dealer. When the name is the current user's, it shows
 * the lock button. If no game is running, it also sets the controls to 2 and hides the timer.
 */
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
        // A missing seat is skipped, but the current-user branch below still runs.
        if (mauBinhSeat != null) {
            mauBinhSeat.setHighlighted(true);
            mauBinhSeat.setDealer(true);
        }
        if (name.equals(activity.app.getCurrentUser().name)) {
            if (!activity.gameRunning) {
                activity.actionControls.setState(2);
                activity.timer.hide();
            }
            activity.lockButton.setVisibility(0);
            // dealerIndex 0 picks the unlock icon, and any other value picks the lock icon.
            activity.lockButton.setImageResource(((activity.dealerIndex == 0) ? R.drawable.gameiconunlock : R.drawable.gameiconlock));
        }
    }
}
