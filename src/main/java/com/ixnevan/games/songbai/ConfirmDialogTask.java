/*
 * Runnable that builds and shows a two-button dialog with the builder's default message on
 * BaiVietActivity: close just dismisses it, accept starts the game and then dismisses it. It shows
 * a dialog, so it has to run on the UI thread.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.ui.R;

final class ConfirmDialogTask implements Runnable {
    final BaiVietActivity activity;

    ConfirmDialogTask(BaiVietActivity baiVietActivity) {
        activity = baiVietActivity;
    }

    @Override
    public final void run() {
        DialogBuilder dialogbuilder = new DialogBuilder(activity);
        dialogbuilder.setDefaultMessage();
        dialogbuilder.setNegativeButton(activity.getString(R.string.general_close), new CloseDialogClickListener(this));
        dialogbuilder.setPositiveButton(activity.getString(R.string.general_accept), new AcceptDialogClickListener(this));
        dialogbuilder.buildLinearDialog().show();
    }
}
