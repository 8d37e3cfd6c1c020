/*
 * Pays chips from the winning bet boxes to the dealer and then signals the activity's lock exactly
 * once. It walks every bet box whose key is not in loserSlots. Each box with a non-zero amount
 * sends its chips to the main seat and is then cleared. The two-byte flags array is shared state:
 * byte 0 records whether anything was paid, and byte 1 records whether a completion callback has
 * been handed out.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.poker3cards.customviews.BetSlotView;
import com.ixnevan.games.songbac.poker3cards.customviews.GameChipControllerPoker3Cards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

final class ChipDispatchTask implements Runnable {

    final Poker3CardsActivity activity;
    final HashMap betBoxMap;
    final ArrayList loserSlots;
    final byte[] flags;

    ChipDispatchTask(Poker3CardsActivity activity,
                     HashMap betBoxMap,
                     ArrayList loserSlots,
                     byte[] flags) {
        this.activity = activity;
        this.betBoxMap = betBoxMap;
        this.loserSlots = loserSlots;
        this.flags = flags;
    }

    @Override
    public final void run() {
        Set<String> keys = betBoxMap.keySet();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String field = it.next();
            // Keys listed as losers are skipped entirely, and their boxes are not cleared here.
            if (loserSlots.contains(field)) continue;

            final BetSlotView box = (BetSlotView) betBoxMap.get(field);
            if (box.getAmount() != 0L) {
                flags[0] = 1;
                // Only the first payout gets a ChipDispatchCallback, and later payouts pass null.
                // This means only one lock notification comes from the animations. For example,
                // with three paying boxes only the first animation's completion wakes the waiter.
                OnResultListener callback = flags[1] != 0 ? null
                        : new ChipDispatchCallback(this);
                flags[1] = callback == null ? flags[1] : (byte) 1;
                ((GameChipControllerPoker3Cards) activity.chipController)
                        .payChipToDealer(
                                activity.mainSeat,
                                ((BetSlotView) betBoxMap.get(field)).getChips(),
                                callback,
                                activity.isActive
                        );
                // The box is cleared after its chips are read for the animation, so the chip list
                // is taken before it is emptied.
                box.clear();
            }
        }

        // When no box paid out, no callback was created, so the lock is notified directly. Without
        // this, a thread waiting for the payout would never be woken.
        if (flags[0] == 0) {
            synchronized (activity.lock) {
                activity.lock.notify();
            }
        }
    }
}
