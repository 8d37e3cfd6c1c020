/*
 * Leaderboard tag holding a title and a url, read from JSON or from a Parcel in that order.
 */
package com.ixnevan.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaderBoardTag implements Parcelable {
    public static final Parcelable.Creator<LeaderBoardTag> CREATOR = new LeaderBoardTagCreator();
    String title;
    String url;

    public LeaderBoardTag(Parcel parcel) {
        this.title = parcel.readString();
        this.url = parcel.readString();
    }

    /**
     * Both keys are required. A missing key throws JSONException to the caller, and nothing is
     * caught here.
     */
    public LeaderBoardTag(JSONObject jsonObject) throws JSONException {
        this.title = jsonObject.getString("title");
        this.url = jsonObject.getString("url");
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * title is written before url, the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }
}
