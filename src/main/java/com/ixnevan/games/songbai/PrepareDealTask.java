/*
 * Resets the BaCay seats before a deal. If the current user is seated, the action controls go to
 * state 502 with the open-all control hidden. Then every seat is marked as having closed cards.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;

import java.util.Enumeration;

final class PrepareDealTask implements Runnable
{
    final BaCayv2Activity activity;

    PrepareDealTask( BaCayv2Activity bacayv2activity )
    {
        activity = bacayv2activity;
    }

    @Override
    public final void run()
    {
        if ( activity.seats.containsKey( activity.app.getCurrentUser().name ) )
        {
            ((GameActionControlsBaCay)activity.actionControls).setState( 502 );
            ((GameActionControlsBaCay)activity.actionControls).hideOpenAll();
        }
        Enumeration enumeration = activity.seats.elements();
        // The loop returns as soon as the enumeration runs out, so each seat is visited once.
        do
        {
            if ( !enumeration.hasMoreElements() )
            {
                return;
            }
            BaCaySeat bacayseat = (BaCaySeat)enumeration.nextElement();
            bacayseat.setCardsOpened( false );
        }
        while ( true );
    }
}
