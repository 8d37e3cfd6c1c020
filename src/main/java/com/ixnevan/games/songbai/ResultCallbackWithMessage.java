/*
 * Handles a server response. Success passes the ok array to XamActivity.handleOwnPlayerResult. A
 * two-argument error posts ShowMessageAndResetTask, which shows the text and returns the controls
 * to state 4 when the previous seat is the current user.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class ResultCallbackWithMessage implements ResponseCallback
{
    final ActionListener listener;

    ResultCallbackWithMessage( ActionListener actionlistener )
    {
        listener = actionlistener;
    }

    @Override
    public final void onResponse( JsonObjectPacket jsonobjectpacket )
        throws JSONException
    {
        XamActivity.handleOwnPlayerResult(listener.activity,  jsonobjectpacket.getJsonArray( "ok" ) );
    }

    @Override
    public final void onError( String s, int i )
    {
        listener.activity.handler.post( new ShowMessageAndResetTask( this, s ) );
    }

    @Override
    public final void onError( String s, int i, String s1 )
    {
    }
}
