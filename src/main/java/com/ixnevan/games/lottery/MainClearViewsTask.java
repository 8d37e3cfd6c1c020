/*
 * Runnable that removes all child views from the main activity's result layout, leaving it empty
 * for new rows.
 */
package com.ixnevan.games.lottery;

final class MainClearViewsTask
    implements Runnable
{

    MainClearViewsTask(LotteryMainActivity lotterymainactivity)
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
