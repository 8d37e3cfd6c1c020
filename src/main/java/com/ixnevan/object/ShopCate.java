/*
 * Holds one shop category, read either from a server JSON object or from a Parcel, and writes
 * itself back to a Parcel in the same field order.
 */
package com.ixnevan.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop category: its name and the url of its item list.
 */
public class ShopCate implements Parcelable {
    public static final Parcelable.Creator<ShopCate> CREATOR = new ShopCateCreator();
    private String name;
    private String url;

    /**
     * Reads name and then url, the order writeToParcel writes them, so changing the order on one
     * side only would swap the two fields.
     */
    public ShopCate(Parcel parcel) {
        this.name = parcel.readString();
        this.url = parcel.readString();
    }

    /**
     * getString throws JSONException when "catename" or "url" is missing.
     */
    public ShopCate(JSONObject jsonObject) throws JSONException {
        this.name = jsonObject.getString("catename");
        this.url = jsonObject.getString("url");
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.url);
    }
}
