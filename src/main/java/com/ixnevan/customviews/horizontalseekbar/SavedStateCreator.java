/*
 * Parcelable creator that rebuilds VerticalProgressBar.SavedState from a parcel and allocates
 * SavedState arrays of the requested size.
 */
package com.ixnevan.customviews.horizontalseekbar;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements  Parcelable.Creator {
    @Override
    public final  Object createFromParcel(Parcel in) {
        return new  VerticalProgressBar.SavedState(in);
    }

    @Override
    public final  Object[] newArray(int size) {
        return new  VerticalProgressBar.SavedState[size];
    }
}
