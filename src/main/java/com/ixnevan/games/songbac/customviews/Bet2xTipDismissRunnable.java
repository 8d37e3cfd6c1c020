/*
 * Runs three seconds after the double-bet tip is shown and dismisses whatever popup is then in the
 * controls' secondary slot.
 */
package com.ixnevan.games.songbac.customviews;

final class Bet2xTipDismissRunnable implements Runnable {
    final Bet2xTipClickListener parent;

    Bet2xTipDismissRunnable(Bet2xTipClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        ((GameActionControlsSongBac) this.parent.controls).secondaryPopup.dismiss();
    }
}
