/*
 * Dismisses the popup held in the controls' primary slot. It reaches the controls through the
 * PreBetClickListener it is built with.
 */
package com.ixnevan.games.songbac.customviews;

final class DismissPopupRunnable implements Runnable {
    final PreBetClickListener owner;

    DismissPopupRunnable(PreBetClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((GameActionControlsSongBac) this.owner.controls).primaryPopup.dismiss();
    }
}
