/*
 * Callback that receives the ActivityEntry of a clicked item.
 */
package com.ixnevan.customviews;

import com.ixnevan.object.ActivityEntry;

public interface ItemClickCallback
{
    public abstract void onItemClicked(ActivityEntry item);
}
