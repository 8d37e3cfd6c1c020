/*
 * Click handler that passes a chip grid item's chipData to that item's chipListener; both fields
 * are read when the click happens.
 */
package com.ixnevan.customviews;

import android.view.View;

final class ChipGridClickListener
    implements android.view.View.OnClickListener
{

    ChipGridClickListener(GetChipGridItem getchipgriditem)
    {
        item = getchipgriditem;
    }

    @Override
    public final void onClick(View view)
    {
        item.chipListener.onObjectSelected(item.chipData);
    }

    final GetChipGridItem item;
}
