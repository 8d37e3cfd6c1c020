/*
 * Runnable that refills the main activity's result adapter with an area's items, after setting the
 * adapter's area and district from the activity's selectedArea and mode.
 */
package com.ixnevan.games.lottery;

final class MainTypeAdapterRefresher
    implements Runnable
{

    MainTypeAdapterRefresher(LotteryMainActivity lotterymainactivity, LotteryArea lotteryarea)
    {
        activity = lotterymainactivity;
        data = lotteryarea;
    }

    @Override
    public final void run()
    {
        // clear also empties the adapter's selection table, so earlier picks do not carry over.
        activity.resultAdapter.clear();
        activity.resultAdapter.setArea(activity.selectedArea);
        activity.resultAdapter.setDistrict(activity.mode);
        for(int i = 0; i < data.items.size(); i++)
        {
            activity.resultAdapter.add(data.items.get(i));
        }

        activity.resultAdapter.notifyDataSetChanged();
    }

    final LotteryMainActivity activity;
    final LotteryArea data;
}
