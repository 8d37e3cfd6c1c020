/*
 * Moves chips from the main seat to the bet holder for one seat id through the three-card chip
 * controller. The target rectangle is looked up in the activity's slotRects by the same id. The
 * caller's callback is passed through unchanged, so the caller decides what happens, such as
 * waking the lock, when the move finishes.
 */
package com.ixnevan.games.songbac;

import android.graphics.Rect;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.poker3cards.customviews.GameChipControllerPoker3Cards;

import java.util.ArrayList;

final class ChipMoveTask2 implements Runnable {

    final Poker3CardsActivity activity;
    final String seatId;
    final ArrayList cardList;
    final OnResultListener callback;

    ChipMoveTask2(Poker3CardsActivity activity,
                  String seatId,
                  ArrayList cardList,
                  OnResultListener callback) {
        // cardList is passed unchanged to the controller as the chips to move.
        this.activity = activity;
        this.seatId = seatId;
        this.cardList = cardList;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ((GameChipControllerPoker3Cards) activity.chipController)
                .sendChipsToBetHolders(
                        activity.mainSeat,
                        (Rect) activity.slotRects.get(seatId),
                        seatId,
                        cardList,
                        callback,
                        activity.isActive
                );
    }
}
