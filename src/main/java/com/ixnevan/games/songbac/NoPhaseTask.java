/*
 * Clears the round and disables seat selection, then applies the "nophase" phase. The round is
 * cleared before the phase is applied.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SongBacSeatHolderView;

final class NoPhaseTask implements Runnable {

    final Poker3CardsActivity activity;

    NoPhaseTask(Poker3CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.clearRound();
        ((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(false);
        activity.applyPhase("nophase");
    }
}
