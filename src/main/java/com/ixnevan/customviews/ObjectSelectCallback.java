/*
 * Callback that receives a selected ListEntry, as ChipGridClickListener does with a chip's data.
 */
package com.ixnevan.customviews;

import com.ixnevan.object.ListEntry;

public interface ObjectSelectCallback
{
    public abstract void onObjectSelected(ListEntry listentry);
}
