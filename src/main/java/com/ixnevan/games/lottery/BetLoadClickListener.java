/*
 * Click handler that calls showBetDialog on the bet activity and holds no state beyond that
 * activity reference.
 */
package com.ixnevan.games.lottery;

import android.view.View;

final class BetLoadClickListener
    implements View.OnClickListener
{

    BetLoadClickListener(LotteryBetActivity lotterybetactivity)
    {
        activity = lotterybetactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.showBetDialog();
    }

    final LotteryBetActivity activity;
}
