/*
 * Runnable that disables the seats of the activity's seat holder view, so it can be posted to the
 * UI thread as one step.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SongBacSeatHolderView;

final class HideSeatHolderTask implements Runnable {
    final Poker3CardsActivity activity;

    HideSeatHolderTask(Poker3CardsActivity poker3CardsActivity) {
        activity = poker3CardsActivity;
    }

    @Override
    public final void run() {
        ((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(false);
    }
}
