/*
 * Runs the animation that returns chips to players through the three-card chip controller. It
 * passes the seat map, the current user's name, the money text and the list of refunds. A
 * ChipBetCallback built from this task later resets the bet slot at slots[index] and signals the
 * activity's lock.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.poker3cards.customviews.GameChipControllerPoker3Cards;

import java.util.ArrayList;

final class ChipBetTask implements Runnable {

    final Poker3CardsActivity activity;
    final ArrayList list;
    final int[] slots;
    final int index;

    ChipBetTask(Poker3CardsActivity activity,
                ArrayList list,
                int[] slots,
                int index) {
        // slots and index are read only by the callback, which uses slots[index] to pick the slot
        // to reset.
        this.activity = activity;
        this.list = list;
        this.slots = slots;
        this.index = index;
    }

    @Override
    public final void run() {
        ((GameChipControllerPoker3Cards) activity.chipController)
                .refundChipsToPlayers(
                        activity.seats,
                        activity.app.getCurrentUser().name,
                        activity.userMoneyText,
                        activity.showOutPlayerButton,
                        list,
                        new ChipBetCallback(this),
                        activity.isActive
                );
    }
}
