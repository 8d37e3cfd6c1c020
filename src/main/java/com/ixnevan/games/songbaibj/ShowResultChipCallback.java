/*
 * Completion callback for ShowResultTask's chip collection: it sets the total bet to the task's
 * amount, then calls addToTotal on the BaCayGa chip controller with that amount and the task's
 * count.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameChipControllerBaCayGa;

final class ShowResultChipCallback implements OnCompleteListener {

    @Override
    public final void onComplete() {
        outerClass.activity.chipController.setTotalBet(outerClass.amount);
        ((GameChipControllerBaCayGa) outerClass.activity.chipController).addToTotal(outerClass.amount, outerClass.count);
    }

    final ShowResultTask outerClass;

    ShowResultChipCallback(ShowResultTask showresulttask) {
        outerClass = showresulttask;
    }
}
