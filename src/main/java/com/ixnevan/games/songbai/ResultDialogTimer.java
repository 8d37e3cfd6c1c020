/*
 * Eight-second countdown, ticking each second with no per-tick work, that closes the result dialog
 * when it ends; GameResultDialogTask starts it right after showing the dialog.
 */
package com.ixnevan.games.songbai;

import android.app.Dialog;
import android.os.CountDownTimer;

final class ResultDialogTimer extends CountDownTimer {
    final GameResultDialogTask task;
    final Dialog dialog;

    ResultDialogTimer(GameResultDialogTask gameResultDialogTask, Dialog dialog1) {
        super(8000L, 1000L);
        task = gameResultDialogTask;
        dialog = dialog1;
    }

    @Override
    public final void onFinish() {
        dialog.dismiss();
        cancel();
    }

    @Override
    public final void onTick(long l) {
    }
}
