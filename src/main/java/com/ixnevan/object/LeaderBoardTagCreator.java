/*
 * Parcelable creator that rebuilds LeaderBoardTag objects from a Parcel and allocates typed arrays
 * of them.
 */
package com.ixnevan.object;

import android.os.Parcel;
import android.os.Parcelable;

final class LeaderBoardTagCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LeaderBoardTag(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LeaderBoardTag[size];
    }
}
