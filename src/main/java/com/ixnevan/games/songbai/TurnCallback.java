/*
 * Handles the response to playing the user's cards: success passes the ok array to
 * XamActivity.handleOwnCardPlay.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class TurnCallback implements ResponseCallback
{
    final ActionListener listener;

    TurnCallback( ActionListener actionlistener )
    {
        listener = actionlistener;
    }

    @Override
    public final void onResponse( JsonObjectPacket jsonobjectpacket )
        throws JSONException
    {
        XamActivity.handleOwnCardPlay(listener.activity,  jsonobjectpacket.getJsonArray( "ok" ) );
    }

    @Override
    public final void onError( String s, int i )
    {
        // When the previous seat is the current user, the full error message is shown and the
        // controls return to state 4. Otherwise only a weak-connection notice is posted, with the
        // same state-4 check repeated inside that task.
        if ( listener.activity.previousSeatId.equals( listener.activity.app.getCurrentUser().name ) )
        {
            listener.activity.showErrorMessage( s, i );
            listener.activity.handler.post( new SetActionFourTask( this ) );
        } else
        {
            listener.activity.handler.post( new ShowMessageAndActionTask( this, s ) );
        }
    }

    @Override
    public final void onError( String s, int i, String s1 )
    {
    }
}
