/*
 * Parcelable creator that rebuilds ShopCate objects through their Parcel constructor and allocates
 * typed arrays of them.
 */
package com.ixnevan.object;

import android.os.Parcel;
import android.os.Parcelable;

final class ShopCateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ShopCate(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShopCate[size];
    }
}
