/*
 * Spinner selection callback that passes the chosen item's id to showResultAt on the main
 * activity; the item itself is not kept.
 */
package com.ixnevan.games.lottery;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.SpinnerItem;

final class MainItemSelectListener
    implements ItemSelectionListener
{

    MainItemSelectListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onItemSelected(SpinnerItem spinneritem)
    {
        activity.showResultAt(spinneritem.getId());
    }

    final LotteryMainActivity activity;
}
