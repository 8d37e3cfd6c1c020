/*
 * Forwards a card selection reported through ChipResultCallback straight to
 * BaiCaoActivity.sendCardData; the listener keeps no state beyond the activity it was built with.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.lieng.customviews.ChipResultCallback;
import com.ixnevan.object.Tile;

final class BaiCaoCardSelectListener implements ChipResultCallback {

    final BaiCaoActivity activity;

    BaiCaoCardSelectListener(final BaiCaoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(final Tile cards) {
        activity.sendCardData(cards);
    }
}
