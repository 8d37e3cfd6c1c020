package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameChipControllerBaCayGa;
import com.ixnevan.utils.GameException;

final class ChipCollectCallback implements OnCompleteListener {

    @Override
    public final void onComplete() {
        try {
            ((GameChipControllerBaCayGa) outerClass.activity.chipController).setTotal(outerClass.amount1);
        } catch (GameException gameexception) {
            gameexception.printStackTrace();
        }
        outerClass.activity.seats.get(outerClass.seatId).setCash(outerClass.amount2);
    }

    final ChipCollectTask outerClass;

    ChipCollectCallback(ChipCollectTask chipcollecttask) {
        outerClass = chipcollecttask;
    }
}
