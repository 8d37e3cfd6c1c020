/*
 * Dialog click listener that resets the BaCayGaActivity through onReset and then dismisses the
 * dialog, whichever button index was clicked.
 */
package com.ixnevan.games.songbaibj;

import android.content.DialogInterface;

final class LeaveDialogListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.onReset();
        dialoginterface.dismiss();
    }

    final BaCayGaActivity activity;

    LeaveDialogListener(BaCayGaActivity bacaygaactivity) {
        activity = bacaygaactivity;
    }
}
