/*
 * Shop item model filled from JSON image URLs, id and coin values; the no-argument constructor
 * keeps the defaults.
 */
package com.ixnevan.us.profile;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShopItem2 {
    public String url = "";
    public String urlLarge = "";
    public int id = 0;
    public long sellCoin = 0;
    public long coin = 0;

    public ShopItem2(JSONObject jsonObject) {
        // Keys are read in order, so the first missing key stops the rest; for example, no item_id
        // leaves id, coin and sellCoin at 0.
        try {

            this.url = jsonObject.getString("item_url");
            this.urlLarge = jsonObject.getString("item_url_large");

            this.id = jsonObject.getInt("item_id");
            this.coin = jsonObject.getLong("ncoin");
            this.sellCoin = jsonObject.getLong("sell_ncoin");

        } catch (JSONException e) {
        }
    }

    public ShopItem2() {
    }
}
