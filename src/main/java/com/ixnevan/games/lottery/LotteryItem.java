/*
 * Data for one lottery button, built either from a server type entry or as a plain number for
 * number-picking grids.
 */
package com.ixnevan.games.lottery;

import org.json.JSONException;
import org.json.JSONObject;

public final class LotteryItem
{

    public LotteryItem(JSONObject jsonobject)
    {
        // The defaults remain for any key that fails; fields read before the failing key keep
        // their parsed values.
        typeId = 1;
        typeName = "L\364";
        rate = "1 \u0103n 50";
        range = 99;
        limitNumber = -1;
        number = 0;
        // Keys are read in the order name_type, id_type, rate, range, limit_number, so a bad
        // id_type leaves the name parsed and the rest at their defaults.
        try
        {
            typeName = jsonobject.getString("name_type");
            typeId = jsonobject.getInt("id_type");
            rate = jsonobject.getString("rate");
            range = jsonobject.getInt("range");
            limitNumber = jsonobject.getInt("limit_number");
            return;
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    /**
     * i is the item's number and j is the grid's highest number.
     */
    public LotteryItem(int i, int j)
    {
        typeId = 1;
        typeName = "L\364";
        rate = "1 \u0103n 50";
        range = 99;
        limitNumber = -1;
        number = 0;
        // Number items have no title; their label is kept in rate.
        typeName = "";
        number = i;
        // Zero-pad single digits when the range goes beyond 10
        if(j > 10 && i < 10)
        {
            // Example: i=7 with j=99 gives "07", while i=7 with j=10 gives "7", because 10 is not
            // greater than 10.
            rate = (new StringBuilder("0")).append(i).toString();
            return;
        } else
        {
            rate = (new StringBuilder()).append(i).toString();
            return;
        }
    }

    public int typeId;
    public String typeName;
    public String rate;
    public int range;
    public int limitNumber;
    public int number;
}
