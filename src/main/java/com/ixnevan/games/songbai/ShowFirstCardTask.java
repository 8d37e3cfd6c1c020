/*
 * Shows the array's first card on the select board, passing null for the second slot; the array
 * must hold at least one card.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;

final class ShowFirstCardTask implements Runnable
{
    final Tile[] cards;
    final XitoActivity activity;

    ShowFirstCardTask( XitoActivity xitoactivity, Tile atile[] )
    {
        activity = xitoactivity;
        cards = atile;
    }

    @Override
    public final void run()
    {
    	activity.selectCardBoard.showCards(cards[0], null);
    }
}
