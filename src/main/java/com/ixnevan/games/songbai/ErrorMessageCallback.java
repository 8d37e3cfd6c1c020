/*
 * Handles a server response. Success passes the ok array to XamActivity.postSeatUpdate. A
 * two-argument error posts a ShowMessageTask with the error text, so only the weak-connection
 * notice appears and showErrorMessage is not called.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class ErrorMessageCallback implements ResponseCallback
{
    final ActionListener listener;

    ErrorMessageCallback( ActionListener actionlistener )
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
        listener.activity.handler.post( new ShowMessageTask( this, s ) );
    }

    @Override
    public final void onError( String s, int i, String s1 )
    {
    }
}
