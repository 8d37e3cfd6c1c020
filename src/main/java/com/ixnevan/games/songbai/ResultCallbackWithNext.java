/*
 * Handles a server response. Success loads the ok array through XamActivity.loadPendingCards and
 * then posts a task that sets the controls to state 4. A two-argument error posts
 * ShowMessageAndFinishTask instead.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class ResultCallbackWithNext implements ResponseCallback
{
    final ActionListener listener;

    ResultCallbackWithNext( ActionListener actionlistener )
    {
        listener = actionlistener;
    }

    @Override
    public final void onResponse( JsonObjectPacket jsonobjectpacket )
        throws JSONException
    {
        XamActivity.loadPendingCards(listener.activity,  jsonobjectpacket.getJsonArray( "ok" ) );
        // The state change is posted after loading, so it only happens when loadPendingCards
        // returns without a JSONException.
        listener.activity.handler.post( new ShowActionFourTask( this ) );
    }

    @Override
    public final void onError( String s, int i )
    {
        listener.activity.handler.post( new ShowMessageAndFinishTask( this, s ) );
    }

    @Override
    public final void onError( String s, int i, String s1 )
    {
    }
}
