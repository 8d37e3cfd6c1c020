/*
 * Moves each winning slot's chips to the main seat. For every slot name in the list, the chip
 * controller animates that slot's chips from the slot's rectangle in slotRects, using the amount
 * stored for it in slotAmounts. Only the last move gets a completion callback, and that callback
 * does nothing.
 */
package com.ixnevan.games.songbac;

import android.graphics.Rect;

import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

final class AnimateWinnerChips implements Runnable {
    final BaccaratActivity activity;
    final ArrayList winningSlots;

    AnimateWinnerChips(BaccaratActivity baccaratActivity, ArrayList arrayList) {
        this.activity = baccaratActivity;
        this.winningSlots = arrayList;
    }

    @Override
    public final void run() {
        int i;
        Logger.info("BaccaratActivity", new StringBuilder("Tra chip cho nguoi thang : ").append(this.winningSlots.toString()).toString());
        // Each list entry is both the key into slotRects and slotAmounts and, cast to String, the
        // slot name given to the controller; the ternary picks out the last index, size minus 1.
        for (i = 0; i < this.winningSlots.size(); i++) {
            ((GameChipControllerSongBac) this.activity.chipController).moveChipsToSeat(this.activity.mainSeat, (Rect) this.activity.slotRects.get(this.winningSlots.get(i)), (String) this.winningSlots.get(i), ((Integer) this.activity.slotAmounts.get(this.winningSlots.get(i))).intValue(), i == this.winningSlots.size() + -1 ? new NoOpChipCallback(this) : null, this.activity.isActive);
        }
    }
}
