/*
 * Starts the chip refund for one slot: the chip controller moves that slot's chips toward the
 * target view, and the ChipMoveCallback built here then applies the bet records this task carries.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.poker3cards.customviews.GameChipControllerPoker3Cards;

final class ChipMoveTask implements Runnable {
    final Poker3CardsActivity activity;
    final String slot;
    /**
     * Read by ChipMoveCallback after the move, not by run itself.
     */
    final BetRecord[] records;
    final View targetView;

    ChipMoveTask(Poker3CardsActivity poker3CardsActivity, String str, View view, BetRecord[] betRecordArr) {
        activity = poker3CardsActivity;
        slot = str;
        targetView = view;
        records = betRecordArr;
    }

    @Override
    public final void run() {
        ((GameChipControllerPoker3Cards) activity.chipController).refundSlotChips(slot, targetView, new ChipMoveCallback(this), activity.isActive);
    }
}
