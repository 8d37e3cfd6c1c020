/*
 * Runnable that empties the main activity's result layout by removing every row view it holds.
 */
package com.ixnevan.games.lottery;

final class MainClearViewsRunnable
    implements Runnable
{

    MainClearViewsRunnable(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void run()
    {
        activity.resultLayout.removeAllViews();
    }

    final LotteryMainActivity activity;
}
