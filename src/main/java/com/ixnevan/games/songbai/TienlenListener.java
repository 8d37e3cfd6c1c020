/*
 * Response callback that passes the reply's "ok" array to the activity's static onOwnSeatDealt.
 * Both error handlers are empty, and a JSONException from the reply propagates out of onResponse.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class TienlenListener implements ResponseCallback {

    TienlenListener(TienlenActivity tienlenactivity)
    {
        super();
        activity = tienlenactivity;
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonobjectpacket)
        throws JSONException
    {
        TienlenActivity.onOwnSeatDealt(activity, jsonobjectpacket.getJsonArray("ok"));
    }

    @Override
    public final void onError(String s, int i)
    {
    }

    @Override
    public final void onError(String s, int i, String s1)
    {
    }

    final TienlenActivity activity;
}
