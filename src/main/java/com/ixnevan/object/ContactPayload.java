/*
 * Builds a JSON object that maps each key to an array of string values, plus a separate key
 * string.
 */
package com.ixnevan.object;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixnevan.utils.Logger;

public final class ContactPayload {
    JSONObject data = new JSONObject();
    private String key;

    /**
     * Returns the live object, so later appends show up in it.
     */
    public final JSONObject getData() {
        return this.data;
    }

    public final void setKey(String str) {
        this.key = str;
    }

    /**
     * The first call for a key creates its array. Repeats append, so duplicates remain: appending
     * "1" twice under "phone" gives {"phone":["1","1"]}.
     */
    public final void appendValue(String key, String value) {
        try {
            if (!this.data.has(key)) {
                this.data.put(key, new JSONArray());
            }
            this.data.getJSONArray(key).put(value);
        } catch (JSONException e) {
            Logger.error("Contact_ALEXK", "Error@put:" + e.getMessage(), e);
        }
    }

    public final String getKey() {
        return this.key;
    }
}
