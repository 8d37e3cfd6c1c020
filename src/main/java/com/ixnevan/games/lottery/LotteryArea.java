/*
 * One lottery area parsed from JSON. It holds parallel arrays of district names and ids from
 * "districts", and one LotteryItem per entry of "data". areaId defaults to 1 and is overwritten by
 * LotteryMainActivity.parseAreas.
 */
package com.ixnevan.games.lottery;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LotteryArea
{
    public int areaId;
    public int[] districtIds;
    public String[] districtNames;
    public ArrayList<LotteryItem> items;
    
    public LotteryArea(final JSONObject jsonObject) {
        this.areaId = 1;
        this.items = new ArrayList<LotteryItem>();
        try {
            final JSONArray jsonArray = jsonObject.getJSONArray("districts");
            this.districtNames = new String[jsonArray.length()];
            this.districtIds = new int[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); ++i) {
                this.districtNames[i] = jsonArray.getJSONObject(i).getString("name_district");
                this.districtIds[i] = jsonArray.getJSONObject(i).getInt("id_district");
            }
            final JSONArray jsonArray2 = jsonObject.getJSONArray("data");
            for (int j = 0; j < jsonArray2.length(); ++j) {
                this.items.add(new LotteryItem(jsonArray2.getJSONObject(j)));
            }
        }
        catch (JSONException ex) {}
    }
}
