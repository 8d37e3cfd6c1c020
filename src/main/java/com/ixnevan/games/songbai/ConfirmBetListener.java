/*
 * Handles a card picked on the select board. It logs the card, posts a task that hides the board,
 * and passes the card to confirmSelectedCard.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.game.CardSelectCallback;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.Logger;

final class ConfirmBetListener implements CardSelectCallback
{
    final XitoActivity activity;

    ConfirmBetListener( XitoActivity xitoactivity )
    {
        activity = xitoactivity;
    }

    @Override
    public final void onCardChosen( Tile card )
    {
        Logger.debug( "XitoActivity_JDOE", (new StringBuilder()).append("onConfirm:").append(card.toString()).toString() );
        // Hiding is posted, so it runs later on the handler, while confirmSelectedCard runs at
        // once on the calling thread.
        activity.handler.post( new RefreshBalanceTask( this ) );
        activity.confirmSelectedCard( card );
    }
}
