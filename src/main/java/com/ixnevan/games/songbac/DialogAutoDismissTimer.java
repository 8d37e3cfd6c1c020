/*
 * Countdown that closes the bet-result dialog once it finishes.
 */
package com.ixnevan.games.songbac;

import android.app.Dialog;
import android.os.CountDownTimer;

final class DialogAutoDismissTimer extends CountDownTimer{

    final BetResultDialogRunnable owner;
    final Dialog dialog;

    DialogAutoDismissTimer(BetResultDialogRunnable owner, Dialog dialog){
        // Runs 8000 ms in 1000 ms ticks; onTick does nothing, so only the finish has an effect.
        super(8000, 1000);
        this.owner=owner;
        this.dialog=dialog;
    }

    @Override public final void onTick(long l){
    }

    @Override public final void onFinish(){
        this.dialog.dismiss();
        this.cancel();
    }
}
