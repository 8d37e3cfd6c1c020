/*
 * View click handler that dismisses the dialog given at construction; GameResultDialogTask
 * attaches it to the result dialog's close button.
 */
package com.ixnevan.games.songbai;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final GameResultDialogTask task;
    final Dialog dialog;

    DismissDialogClickListener(GameResultDialogTask gameResultDialogTask, Dialog dialog1) {
        task = gameResultDialogTask;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
