/*
 * Gives the current user's seat its new card groups. It then turns arrange mode off and calls
 * onLoadingChanged(true) on that seat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.maubinh.customviews.CardGroup;
import com.ixnevan.games.songbai.maubinh.customviews.PlayerSeat;

final class MauBinhArrangeRunnable implements Runnable {
    final int state;
    final String name;
    final MauBinhActivity activity;
    final CardGroup groups[];

    MauBinhArrangeRunnable(MauBinhActivity activity, int state, String name, CardGroup[] groups) {
        this.activity = activity;
        this.state = state;
        this.name = name;
        this.groups = groups;
    }

    @Override
    public final void run() {
        // The seat registered under the current user's name must exist and be a PlayerSeat.
        PlayerSeat playerseat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
        playerseat.setCardGroups(groups);
        // The groups are set first, so the seat already holds them when arrange mode ends.
        MauBinhActivity.setArrangeMode(activity, false);
        playerseat.onLoadingChanged(true);
    }
}
