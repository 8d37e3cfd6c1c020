/*
 * Parcelable creator that rebuilds ShopItem objects from a Parcel and allocates typed arrays of
 * them.
 */
package com.ixnevan.object;

import android.os.Parcel;
import android.os.Parcelable;

final class ShopItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ShopItem(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShopItem[size];
    }
}
