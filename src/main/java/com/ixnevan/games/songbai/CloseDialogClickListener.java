/*
 * Negative-button handler for the dialog ConfirmDialogTask builds; it dismisses the dialog and
 * does nothing else, so the game is not started.
 */
package com.ixnevan.games.songbai;

import android.content.DialogInterface;

final class CloseDialogClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialogTask task;

    CloseDialogClickListener(ConfirmDialogTask confirmDialogTask) {
        task = confirmDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
