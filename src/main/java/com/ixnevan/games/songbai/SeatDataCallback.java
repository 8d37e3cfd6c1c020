/*
 * Handles a server response by building a Tile from the ok array. It then posts ApplySeatDataTask
 * to refresh the current user's Xito seat with that tile; errors post an empty task.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xito.customviews.XitoSeat;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.Tile;

import org.json.JSONException;

final class SeatDataCallback implements ResponseCallback
{
    final XitoActivity activity;

    SeatDataCallback( XitoActivity xitoactivity )
    {
        activity = xitoactivity;
    }

    @Override
    public final void onResponse( JsonObjectPacket jsonobjectpacket )
        throws JSONException
    {
        // The seat is looked up here, before posting. It is null when the user has no seat, and
        // ApplySeatDataTask then skips the refresh.
        XitoSeat Mine = (XitoSeat)activity.seats.get( activity.app.getCurrentUser().name );
        Tile tile = new Tile( jsonobjectpacket.getJsonArray("ok") );
        activity.handler.post(new ApplySeatDataTask(this, Mine, tile));
    }

    @Override
    public final void onError( String s, int i )
    {
        activity.handler.post( new NoopSeatTask( this ) );
    }

    @Override
    public final void onError( String s, int i, String s1 )
    {
    }
}
