/*
 * Finishes a countdown message on the handler's thread. It hides the view, clears its running
 * flag, then calls the finish listener if one is set.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.view.View;

final class FinishRunnable implements Runnable {
    final MessageCountDownTimer countDownTimer;

    FinishRunnable(MessageCountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    @Override
    public final void run() {
        countDownTimer.message.setVisibility(View.GONE);
        // running is cleared before the listener runs, so a listener that calls show() again can
        // start a new countdown.
        countDownTimer.message.running = false;
        if (countDownTimer.message.finishListener != null)
            countDownTimer.message.finishListener.onFinish();
    }
}
