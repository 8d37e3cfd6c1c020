/*
 * Network callback for a results request that hides the loading indicator and passes data.content
 * to parseResults.
 */
package com.ixnevan.games.lottery;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

final class MainResultResponseListener
    implements ResponseCallback
{

    MainResultResponseListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonobjectpacket)
        throws JSONException
    {
        // Hidden before parsing, so a JSONException from the lookups below does not leave the
        // indicator showing.
        activity.setLoadingVisible(false);
        JSONObject content = jsonobjectpacket.getJsonObject("data").getJSONObject("content");
        activity.parseResults(content);
    }

    @Override
    public final void onError(String s, int i)
    {
        activity.setLoadingVisible(false);
    }

    /**
     * This error form leaves the loading indicator as it is.
     */
    @Override
    public final void onError(String s, int i, String s1)
    {
    }

    final LotteryMainActivity activity;
}
