/*
 * Negative-button handler of the dialog built by BetOutOfMoneyDialog; a tap dismisses the dialog
 * and changes nothing else.
 */
package com.ixnevan.games.lottery;

import android.content.DialogInterface;

final class BetDismissClickListener
    implements android.content.DialogInterface.OnClickListener
{

    BetDismissClickListener(BetOutOfMoneyDialog betoutofmoneydialog)
    {
        outer = betoutofmoneydialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    final BetOutOfMoneyDialog outer;
}
