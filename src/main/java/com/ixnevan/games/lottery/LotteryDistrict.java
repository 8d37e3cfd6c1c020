/*
 * Holds one district's name and its raw result array, read from a JSON object.
 */
package com.ixnevan.games.lottery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LotteryDistrict
{

    public LotteryDistrict(JSONObject jsonobject)
    {
        mode = 1;
        districtName = "";
        // If result is missing, the exception also skips the name, so results stays null and
        // districtName stays empty; MainResultRenderer checks results for null.
        try
        {
            results = jsonobject.getJSONArray("result");
            districtName = jsonobject.getString("name_district");
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    public String label;
    public int mode;
    public String districtName;
    public JSONArray results;
}
