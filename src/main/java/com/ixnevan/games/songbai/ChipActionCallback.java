package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

/**
 * Handles the response to a chip action. Success posts a task that sets the action controls to
 * state -1. A two-argument error posts state -3 only when previousSeatId is non-empty, and the
 * three-argument error is ignored.
 */
final class ChipActionCallback implements ResponseCallback
{
    final ActionListener listener;

    ChipActionCallback( ActionListener actionlistener )
    {
        listener = actionlistener;
    }

    @Override
    public final void onResponse( JsonObjectPacket jsonobjectpacket )
    {
        listener.activity.handler.post( new SetActionNegOneTask( this ) );
    }

    @Override
    public final void onError( String s, int i )
    {
        if ( listener.activity.previousSeatId.length() > 0 )
        {
            listener.activity.handler.post( new SetActionNegThreeTask( this ) );
        }
    }

    @Override
    public final void onError( String s, int i, String s1 )
    {
    }
}
