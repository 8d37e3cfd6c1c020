/*
 * Shop item record built from a Parcel, from two image URLs or from JSON, and written back to a
 * Parcel field by field. getItemUrlForDensity picks the normal or large image URL from the
 * screen's densityDpi. The Parcel constructor and writeToParcel must keep the same field order, so
 * any new field has to be added to both at the same position.
 */
package com.ixnevan.object;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopItem implements Parcelable {
    public static final Parcelable.Creator<ShopItem> CREATOR = new ShopItemCreator();
    private int gcoin;
    private String itemUrl;
    private String itemUrlLarge;
    private int levelRequest;
    private String itemName;
    /**
     * permanent, levelRequest and cateId have no getters. Within this class they are only parsed
     * and carried through the Parcel.
     */
    private int permanent;
    private int cateId;
    private int itemId;
    private int ncoin;
    private String message;

    /**
     * Reads the ten fields in exactly the order writeToParcel writes them. Any mismatch would
     * shift every later value.
     */
    public ShopItem(Parcel parcel) {
        this.gcoin = parcel.readInt();
        this.itemUrl = parcel.readString();
        this.itemUrlLarge = parcel.readString();
        this.levelRequest = parcel.readInt();
        this.itemName = parcel.readString();
        this.permanent = parcel.readInt();
        this.cateId = parcel.readInt();
        this.itemId = parcel.readInt();
        this.ncoin = parcel.readInt();
        this.message = parcel.readString();
    }

    /**
     * Only the two URLs are set. Numbers stay 0, and name and message stay null.
     */
    public ShopItem(String itemUrl, String itemUrlLarge) {
        this.itemUrl = itemUrl;
        this.itemUrlLarge = itemUrlLarge;
    }

    /**
     * Every key is optional. A null object or an absent key leaves the default, but a present key
     * with the wrong type makes getInt throw JSONException.
     */
    public ShopItem(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            if (jsonObject.has("gcoin")) {
                this.gcoin = jsonObject.getInt("gcoin");
            }
            if (jsonObject.has("item_url")) {
                this.itemUrl = jsonObject.getString("item_url");
            }
            if (jsonObject.has("item_url_large")) {
                this.itemUrlLarge = jsonObject.getString("item_url_large");
            }
            if (jsonObject.has("level_request")) {
                this.levelRequest = jsonObject.getInt("level_request");
            }
            if (jsonObject.has("item_name")) {
                this.itemName = jsonObject.getString("item_name");
            }
            if (jsonObject.has("permanent")) {
                this.permanent = jsonObject.getInt("permanent");
            }
            if (jsonObject.has("cate_id")) {
                this.cateId = jsonObject.getInt("cate_id");
            }
            if (jsonObject.has("item_id")) {
                this.itemId = jsonObject.getInt("item_id");
            }
            if (jsonObject.has("ncoin")) {
                this.ncoin = jsonObject.getInt("ncoin");
            }
            // url is read after item_url, so it wins when both are present:
            // {"item_url":"a","url":"b"} gives "b". url_large overrides item_url_large the same
            // way.
            if (jsonObject.has("url")) {
                this.itemUrl = jsonObject.getString("url");
            }
            if (jsonObject.has("url_large")) {
                this.itemUrlLarge = jsonObject.getString("url_large");
            }
            if (jsonObject.has("message")) {
                this.message = jsonObject.getString("message");
            }
        }
    }

    public final String getItemName() {
        return this.itemName;
    }

    /**
     * Densities 240 and 320 return the large URL, while 120, 160 and every other value return the
     * normal one. For example, 480 gets itemUrl.
     */
    public final String getItemUrlForDensity(WindowManager windowManager) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        if (displayMetrics.densityDpi == 160) {
            return this.itemUrl;
        }
        if (displayMetrics.densityDpi == 240) {
            return this.itemUrlLarge;
        }
        if (displayMetrics.densityDpi == 120) {
            return this.itemUrl;
        }
        if (displayMetrics.densityDpi == 160) {
            return this.itemUrl;
        }
        if (displayMetrics.densityDpi == 320) {
            return this.itemUrlLarge;
        }
        return this.itemUrl;
    }

    public final int getGcoin() {
        return this.gcoin;
    }

    public final String getItemUrl() {
        return this.itemUrl;
    }

    public final int getItemId() {
        return this.itemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getNcoin() {
        return this.ncoin;
    }

    public final String getItemUrlLarge() {
        return this.itemUrlLarge;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.gcoin);
        parcel.writeString(this.itemUrl);
        parcel.writeString(this.itemUrlLarge);
        parcel.writeInt(this.levelRequest);
        parcel.writeString(this.itemName);
        parcel.writeInt(this.permanent);
        parcel.writeInt(this.cateId);
        parcel.writeInt(this.itemId);
        parcel.writeInt(this.ncoin);
        parcel.writeString(this.message);
    }
}
