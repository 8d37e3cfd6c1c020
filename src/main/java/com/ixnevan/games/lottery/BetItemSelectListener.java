/*
 * Passes a confirmed choice from the bet picker to the bet activity by calling placeBet with the
 * long value; the string argument is ignored.
 */
package com.ixnevan.games.lottery;

import com.ixnevan.games.football.customviews.BetConfirmListener;

final class BetItemSelectListener
    implements BetConfirmListener
{

    BetItemSelectListener(LotteryBetActivity lotterybetactivity)
    {
        activity = lotterybetactivity;
    }

    @Override
    public final void onConfirm(long l, String s)
    {
        LotteryBetActivity.placeBet(activity, l);
    }

    final LotteryBetActivity activity;
}
