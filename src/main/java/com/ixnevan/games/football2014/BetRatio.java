/*
 * One betting choice read from JSON; it is Serializable and holds only String and int fields.
 * choiceKey starts as "a", and tlChap stays null when its key is absent.
 */
package com.ixnevan.games.football2014;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BetRatio implements Serializable
{
    public String choiceKey;
    public String cuaId;
    public String cuaName;
    public String odds;
    public int active;
    public String tlChap;
    
    public BetRatio(final JSONObject jsonObject) throws JSONException {
        this.choiceKey = "a";
        this.cuaId = jsonObject.getString("id_cua");
        this.cuaName = jsonObject.getString("tencua");
        if (jsonObject.has("tlchap")) {
            this.tlChap = jsonObject.getString("tlchap");
        }
        this.odds = jsonObject.getString("tlan");
        // Odds without a dot get ".0" appended, e.g. "2" becomes "2.0".
        if (this.odds.indexOf('.') == -1) {
            this.odds += ".0";
        }
        this.active = jsonObject.getInt("active");
    }
}
