package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameChipControllerBaCayGa;
import com.ixnevan.utils.GameException;

final class ShowResultChipCallback implements OnCompleteListener {

    @Override
    public final void onComplete() {
        try {
            outerClass.activity.chipController.setTotal(outerClass.amount);
            ((GameChipControllerBaCayGa) outerClass.activity.chipController).addToTotal(outerClass.amount, outerClass.count);
        } catch (GameException gameexception) {
            gameexception.printStackTrace();
        }
    }

    final ShowResultTask outerClass;

    ShowResultChipCallback(ShowResultTask showresulttask) {
        outerClass = showresulttask;
    }
}
