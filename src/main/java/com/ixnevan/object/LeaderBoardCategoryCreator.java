/*
 * Parcelable creator that rebuilds LeaderBoardCategory objects from a Parcel and allocates typed
 * arrays of them.
 */
package com.ixnevan.object;

import android.os.Parcel;
import android.os.Parcelable;

final class LeaderBoardCategoryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LeaderBoardCategory(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LeaderBoardCategory[size];
    }
}
