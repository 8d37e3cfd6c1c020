/*
 * Positive-button handler of the dialog built by BetOutOfMoneyDialog: it starts
 * BuyChipSelectCardProviderActivity for a result and then dismisses the dialog.
 */
package com.ixnevan.games.lottery;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnevan.ui.BuyChipSelectCardProviderActivity;
import com.ixnevan.ui.R;

final class BetBuyChipClickListener
    implements android.content.DialogInterface.OnClickListener
{

    BetBuyChipClickListener(BetOutOfMoneyDialog betoutofmoneydialog)
    {
        outer = betoutofmoneydialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The dialog's activity starts the screen, so request code 10000 comes back to that
        // activity's onActivityResult.
        outer.activity.startActivityForResult(new Intent(outer.activity.getApplicationContext(), BuyChipSelectCardProviderActivity.class), 10000);
        // Called after the start call so the transition applies to the screen just launched.
        outer.activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.fade_out);
        dialoginterface.dismiss();
    }

    final BetOutOfMoneyDialog outer;
}
