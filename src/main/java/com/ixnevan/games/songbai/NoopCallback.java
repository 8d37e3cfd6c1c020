/*
 * A response callback that ignores success and both error forms, used for requests whose result
 * needs no handling. It holds the listener but never reads it.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class NoopCallback implements ResponseCallback
{
    final ActionListener listener;

    NoopCallback( ActionListener actionlistener )
    {
        listener = actionlistener;
    }

    @Override
    public final void onResponse( JsonObjectPacket jsonobjectpacket )
    {
    }

    @Override
    public final void onError( String s, int i )
    {
    }

    @Override
    public final void onError( String s, int i, String s1 )
    {
    }
}
