/*
 * Date picker callback that reloads results for the currently selected area, passing the chosen
 * long value to loadResults unchanged.
 */
package com.ixnevan.games.lottery;

import com.ixnevan.games.lottery.customviews.DateSelectListener;

final class MainDrawSelectListener
    implements DateSelectListener
{

    MainDrawSelectListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onSelect(long l)
    {
        activity.loadResults(activity.selectedArea, l);
    }

    final LotteryMainActivity activity;
}
