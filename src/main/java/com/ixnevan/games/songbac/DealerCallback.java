/*
 * Chip result listener that drops the Tile it receives and calls the activity's onChipResult, so
 * any tile outcome leads to the same step.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbai.lieng.customviews.ChipResultCallback;
import com.ixnevan.object.Tile;

final class DealerCallback implements ChipResultCallback {
    final Poker3CardsActivity activity;

    DealerCallback(Poker3CardsActivity poker3CardsActivity) {
        activity = poker3CardsActivity;
    }

    @Override
    public final void onResult(Tile tile) {
        activity.onChipResult();
    }
}
