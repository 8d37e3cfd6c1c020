/*
 * On the leave button, calls sendLeaveRoom on the LiengMauTayActivity and then dismisses the
 * dialog, the reverse of ExitDialogClickListener's order.
 */
package com.ixnevan.games.songbaibj;

import android.content.DialogInterface;

final class LeaveDialogClickListener implements DialogInterface.OnClickListener {
    
    final LiengMauTayActivity activity;

    LeaveDialogClickListener(final LiengMauTayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.sendLeaveRoom();
        dialog.dismiss();
    }
}
