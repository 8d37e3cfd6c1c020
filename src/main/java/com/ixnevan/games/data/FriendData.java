/*
 * Carries a friend or user entry on top of the inherited name, money and avatar fields. It is
 * filled either from a positional array or from a keyed JSON object.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixnevan.object.ExpiringItem;
import com.ixnevan.utils.Logger;

public class FriendData extends ExpiringItem {

    public String displayName = "";
    /**
     * -1 is the value when no relation has been parsed. Only relation 1 loads pendingInfo and
     * extraInfo.
     */
    public int relation = -1;
    public String pendingInfo = "";
    public String extraInfo = "";

    public FriendData() {
    }

    public FriendData(JSONArray userData) {
        try {
            name = userData.getString(0);//uname
            displayName = userData.getString(1);//nname
            try {
                // Index 3 is never read. Index 2 is tried as a number first.
                money = userData.getLong(2);//postTime
            } catch (Exception ex) {
                // Fall back to parsing the value as text without its last two characters
                String timestr = userData.getString(2);
                // For example, the string "123456" becomes 1234. A string that is too short or not
                // numeric throws an unchecked exception, which the outer JSONException catch does
                // not handle.
                money = Long.parseLong(timestr.substring(0, timestr.length() - 2));
            }
            avatar = userData.getString(4);//avatar
            relation = userData.getInt(5);
            if (relation == 1) {
                pendingInfo = userData.getString(6);//query info
                extraInfo = userData.getString(7);//border
            }
        } catch (JSONException ex) {
            Logger.log(getClass().getName(), "Erorr@FriendData:" + ex.getMessage(), ex);
        }
    }

    /**
     * Reads username, ncoin and avatar by key. A missing key throws JSONException to the caller,
     * and displayName and relation are reset to their defaults.
     */
    public FriendData(JSONObject userData) throws JSONException {
        name = userData.getString("username");//username
        displayName = "";
        money = userData.getLong("ncoin");//ncoin
        avatar = userData.getString("avatar");//avatar
        relation = -1;
        if (relation == 1) {
            pendingInfo = "";//query info
            extraInfo = "";//border
        }
    }
}
