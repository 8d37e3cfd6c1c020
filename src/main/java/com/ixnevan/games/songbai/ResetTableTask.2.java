package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;

import java.util.Enumeration;

final class ResetTableTask implements Runnable
{
    final BaCayv2Activity activity;

    ResetTableTask( BaCayv2Activity bacayv2activity )
    {
        activity = bacayv2activity;
    }

    @Override
    public final void run()
    {
        if ( activity.seats.containsKey( activity.app.getCurrentUser().userId ) )
        {
            ((GameActionControlsBaCay)activity.actionControls).setState( 502 );
            ((GameActionControlsBaCay)activity.actionControls).refresh();
        }
        Enumeration enumeration = activity.seats.elements();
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
