/*
 * Positive-button handler for the dialog ConfirmDialogTask builds: it starts the game on that
 * task's activity, then closes the dialog.
 */
package com.ixnevan.games.songbai;

import android.content.DialogInterface;

final class AcceptDialogClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialogTask task;

    AcceptDialogClickListener(ConfirmDialogTask confirmDialogTask) {
        task = confirmDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        task.activity.onGameStart();
        dialoginterface.dismiss();
    }
}
