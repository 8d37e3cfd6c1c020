/*
 * Highlights one bet slot by name. It shows that slot's border notice, blinking only while the
 * activity is active, and starts the result alert animation for the same slot.
 */
package com.ixnevan.games.songbac;

final class UpdateBetSlot implements Runnable {
    final BaccaratActivity activity;
    final String slot;

    UpdateBetSlot(BaccaratActivity baccaratActivity, String str) {
        this.activity = baccaratActivity;
        this.slot = str;
    }

    @Override
    public final void run() {
        this.activity.actionControls.showNotice(this.slot, this.activity.isActive);
        this.activity.resultAlert.startAlertAnimation(this.slot);
    }
}
