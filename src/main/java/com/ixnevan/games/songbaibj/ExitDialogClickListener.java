/*
 * On the exit dialog's button, dismisses the dialog first and then calls sendLeaveRoom on the
 * LiengMauTayActivity.
 */
package com.ixnevan.games.songbaibj;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    final LiengMauTayActivity activity;

    ExitDialogClickListener(final LiengMauTayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface arg0, final int arg1) {
        arg0.dismiss();
        activity.sendLeaveRoom();
    }
}
