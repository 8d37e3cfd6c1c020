/*
 * Forwards a card selection reported through ChipResultCallback straight to
 * BaCayv2Activity.sendCardData; the listener keeps no state beyond the activity it was built with.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.lieng.customviews.ChipResultCallback;
import com.ixnevan.object.Tile;

final class BaCayCardSelectListener implements ChipResultCallback {

    final BaCayv2Activity activity;

    BaCayCardSelectListener(final BaCayv2Activity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(final Tile cards) {
        activity.sendCardData(cards);
    }
}
