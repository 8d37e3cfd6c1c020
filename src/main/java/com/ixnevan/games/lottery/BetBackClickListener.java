/*
 * Click handler that sends a tap on its view to the bet activity's onBackPressed, so it behaves
 * like the system back key.
 */
package com.ixnevan.games.lottery;

import android.view.View;

final class BetBackClickListener
    implements View.OnClickListener
{

    BetBackClickListener(LotteryBetActivity lotterybetactivity)
    {
        activity = lotterybetactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }

    final LotteryBetActivity activity;
}
