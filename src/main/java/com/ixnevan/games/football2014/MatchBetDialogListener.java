/*
 * Dialog button handler that dismisses the dialog first and then runs the optional completion
 * callback; a null callback just dismisses.
 */
package com.ixnevan.games.football2014;

import android.content.DialogInterface;

import com.ixnevan.ui.OnCompleteListener;

final class MatchBetDialogListener implements DialogInterface.OnClickListener {
    final MatchBetActivity activity;
    final OnCompleteListener callback;

    MatchBetDialogListener(final MatchBetActivity activity, OnCompleteListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void onClick(final DialogInterface dialog, final int id) {
        // Because the dismiss comes before the callback, the dialog is already gone when the
        // callback runs, even if that callback closes the activity.
        dialog.dismiss();
        if (this.callback != null) {
            callback.onComplete();
        }
    }
}
