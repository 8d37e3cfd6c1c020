/*
 * Shows the array's second card on the select board with null in the first slot; the array needs
 * at least two elements.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;

final class ShowSecondCardTask implements Runnable
{
    final Tile[] cards;
    final XitoActivity activity;

    ShowSecondCardTask( XitoActivity xitoactivity, Tile atile[] )
    {
        activity = xitoactivity;
        cards = atile;
    }

    @Override
    public final void run()
    {
    	activity.selectCardBoard.showCards(null, cards[1]);
    }
}
