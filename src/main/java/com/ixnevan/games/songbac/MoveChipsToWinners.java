/*
 * Asks the chip controller's payChipsToDealer to move the chips in the given slots from the main
 * seat. Its completion callback, ReleaseWaitCallback, wakes one thread blocked on the activity's
 * lock, which lets that thread continue only after the animation.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;

import java.util.ArrayList;

final class MoveChipsToWinners implements Runnable {
    final BaccaratActivity activity;
    final ArrayList slots;

    MoveChipsToWinners(BaccaratActivity baccaratActivity, ArrayList arrayList) {
        this.activity = baccaratActivity;
        this.slots = arrayList;
    }

    @Override
    public final void run() {
        OnResultListener releaseWaitCallback = new ReleaseWaitCallback(this);
        ((GameChipControllerSongBac) this.activity.chipController).payChipsToDealer(this.activity.mainSeat, this.slots, releaseWaitCallback, this.activity.isActive);
    }
}
