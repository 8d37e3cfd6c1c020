/*
 * Dialog button listener that always dismisses the dialog first and then calls onComplete if a
 * completion callback was given. A null callback just closes the dialog, and which button was
 * pressed is ignored.
 */
package com.ixnevan.games.football2014;

import android.content.DialogInterface;

import com.ixnevan.ui.OnCompleteListener;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final OnCompleteListener callback;
    final MatchActivity activity;

    DialogDismissListener(final MatchActivity activity, final OnCompleteListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        if (this.callback != null) {
            this.callback.onComplete();
        }
    }
}
