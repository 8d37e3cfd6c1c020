/*
 * Name, money amount and optional avatar, built from values or from a JSON array.
 */
package com.ixnevan.object;

import com.ixnevan.utils.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;

public class ExpiringItem {
    public String name;
    public String avatar;
    public long money;

    public ExpiringItem() {
    }

    public ExpiringItem(String name, long money, String avatar) {
        this.name = name;
        this.money = money;
        // When AppConfig.compactFormat is set, the avatar is dropped and stays null.
        if (!AppConfig.compactFormat) {
            this.avatar = avatar;
        }
    }

    /**
     * Expects [name, money, avatar]. If element 1 fails, name is already set and money stays 0.
     */
    public ExpiringItem(JSONArray jsonArray) {
        try {
            this.name = jsonArray.getString(0);
            this.money = jsonArray.getLong(1);
            if (!AppConfig.compactFormat) {
                this.avatar = jsonArray.getString(2);
            }
        } catch (JSONException e) {
            // malformed input keeps whatever was parsed so far
        }
    }
}
