/*
 * Runnable that builds and shows a dialog with the football_bet_out_of_money message, a buy-chip
 * button and a close button.
 */
package com.ixnevan.games.lottery;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.ui.R;

final class BetOutOfMoneyDialog
    implements Runnable
{

    BetOutOfMoneyDialog(LotteryBetActivity lotterybetactivity)
    {
        activity = lotterybetactivity;
    }

    @Override
    public final void run()
    {
        DialogBuilder dialogbuilder = new DialogBuilder(activity);
        // Not cancelable, so the user can only leave through one of the two buttons.
        dialogbuilder.setCancelable(false);
        dialogbuilder.setMessage(activity.getResources().getString(R.string.football_bet_out_of_money));
        // Both button listeners get this runnable and reach the activity through its activity
        // field.
        dialogbuilder.setPositiveButton(activity.getString(R.string.buychip_title), new BetBuyChipClickListener(this));
        dialogbuilder.setNegativeButton(activity.getString(R.string.general_close), new BetDismissClickListener(this));
        dialogbuilder.buildLinearDialog().show();
    }

    final LotteryBetActivity activity;
}
