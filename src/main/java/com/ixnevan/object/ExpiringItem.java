package com.ixnevan.object;

import com.ixnevan.utils.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;

public class ExpiringItem {
    public String name;
    public String extra;
    public long timestamp;

    public ExpiringItem() {
    }

    public ExpiringItem(String name, long timestamp, String extra) {
        this.name = name;
        this.timestamp = timestamp;
        if (!AppConfig.compactFormat) {
            this.extra = extra;
        }
    }

    public ExpiringItem(JSONArray jsonArray) {
        try {
            this.name = jsonArray.getString(0);
            this.timestamp = jsonArray.getLong(1);
            if (!AppConfig.compactFormat) {
                this.extra = jsonArray.getString(2);
            }
        } catch (JSONException e) {
            // malformed input keeps whatever was parsed so far
        }
    }
}
