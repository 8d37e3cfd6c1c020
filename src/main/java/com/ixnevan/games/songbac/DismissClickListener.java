/*
 * Close-button listener for the bet-result dialog that dismisses the dialog it holds. onClick does
 * not use the owner reference.
 */
package com.ixnevan.games.songbac;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener{

    final BetResultDialogRunnable owner;
    final Dialog dialog;

    DismissClickListener(BetResultDialogRunnable owner, Dialog dialog){
        this.owner=owner;
        this.dialog=dialog;
    }

    @Override public final void onClick(View view){
        this.dialog.dismiss();
    }
}
