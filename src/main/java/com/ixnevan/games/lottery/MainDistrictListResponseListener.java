/*
 * Network callback that passes the content array of a district list response to the activity's
 * parseAreas.
 */
package com.ixnevan.games.lottery;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class MainDistrictListResponseListener
    implements ResponseCallback
{

    MainDistrictListResponseListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonobjectpacket)
        throws JSONException
    {
        activity.parseAreas(jsonobjectpacket.getJsonObject("data").getJSONArray("content"));
    }

    /**
     * Both error forms do nothing, so a failed request leaves the areas unchanged and shows no
     * message.
     */
    @Override
    public final void onError(String s, int i)
    {
    }

    @Override
    public final void onError(String s, int i, String s1)
    {
    }

    final LotteryMainActivity activity;
}
