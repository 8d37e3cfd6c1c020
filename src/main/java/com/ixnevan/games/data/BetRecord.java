package com.ixnevan.games.data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

public final class BetRecord implements Serializable {
    public String label;
    public float ratio;
    public long startTime;
    public long endTime;

    public BetRecord(String label, float ratio, long startTime, long endTime) {
        this.label = label;
        this.ratio = ratio;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public BetRecord(JSONArray data) throws JSONException {
        int i = 0;
        label = data.getString(i);
        i++;
        ratio = (float) data.getDouble(i);
        i++;
        startTime = data.getLong(i);
        i++;
        endTime = data.getLong(i);
    }
}
