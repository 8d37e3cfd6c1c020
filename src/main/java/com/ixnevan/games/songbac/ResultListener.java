/*
 * Chip result callback that refreshes the Poker3Cards table on every result. It does not read the
 * Tile it is passed.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbai.lieng.customviews.ChipResultCallback;
import com.ixnevan.object.Tile;

final class ResultListener implements ChipResultCallback{

    final Poker3CardsActivity activity;

    ResultListener(Poker3CardsActivity activity){
        this.activity=activity;
    }

    @Override public void onResult(Tile bet){
        this.activity.refreshTable();
    }
}
