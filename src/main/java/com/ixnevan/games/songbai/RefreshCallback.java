/*
 * Handles a server response. Success passes the ok array to XamActivity.postSeatUpdate. A
 * two-argument error calls showErrorMessage with the text and code, then posts an empty NoopTask;
 * the three-argument error is ignored.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class RefreshCallback implements ResponseCallback
{
    final ActionListener listener;

    RefreshCallback( ActionListener actionlistener )
    {
        listener = actionlistener;
    }

    @Override
    public final void onResponse( JsonObjectPacket jsonobjectpacket )
        throws JSONException
    {
        XamActivity.postSeatUpdate(listener.activity,  jsonobjectpacket.getJsonArray( "ok" ) );
    }

    @Override
    public final void onError( String s, int i )
    {
        listener.activity.showErrorMessage( s, i );
        listener.activity.handler.post( new NoopTask( this ) );
    }

    @Override
    public final void onError( String s, int i, String s1 )
    {
    }
}
