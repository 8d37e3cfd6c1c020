/*
 * Leaderboard category holding an id, a name and a list of LeaderBoardTag entries. It is built
 * from JSON or rebuilt from a Parcel through CREATOR.
 */
package com.ixnevan.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderBoardCategory implements Parcelable {
    /**
     * Android finds this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<LeaderBoardCategory> CREATOR = new LeaderBoardCategoryCreator();
    String categoryId;
    private String categoryName;
    List<LeaderBoardTag> tags;

    public LeaderBoardCategory(Parcel parcel) {
        this.categoryId = parcel.readString();
        this.categoryName = parcel.readString();
        this.tags = new ArrayList();
        // Reads must follow writeToParcel's order: id, name, then the tag list. The class loader
        // lets readList rebuild the LeaderBoardTag elements.
        parcel.readList(this.tags, getClass().getClassLoader());
    }

    /**
     * cid, catename and tags are required, so a missing key throws.
     */
    public LeaderBoardCategory(JSONObject jsonObject) throws JSONException {
        this.categoryId = jsonObject.getString("cid");
        this.categoryName = jsonObject.getString("catename");
        JSONArray jsonArray = jsonObject.getJSONArray("tags");
        int length = jsonArray.length();
        this.tags = new ArrayList();
        for (int index = 0; index < length; index++) {
            // Tags keep their JSON order. One bad tag throws and abandons the whole category.
            this.tags.add(new LeaderBoardTag(jsonArray.getJSONObject(index)));
        }
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final List<LeaderBoardTag> getTags() {
        return this.tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.categoryId);
        parcel.writeString(this.categoryName);
        parcel.writeList(this.tags);
    }
}
