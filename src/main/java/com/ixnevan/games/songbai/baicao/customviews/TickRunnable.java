/*
 * Shows the remaining time of a countdown on the handler's thread, as the whole seconds of the
 * given milliseconds.
 */
package com.ixnevan.games.songbai.baicao.customviews;

final class TickRunnable implements Runnable {
    final MessageCountDownTimer countDownTimer;
    final long millisUntilFinished;

    TickRunnable(MessageCountDownTimer countDownTimer, long millis) {
        this.countDownTimer = countDownTimer;
        this.millisUntilFinished = millis;
    }

    @Override
    public final void run() {
        countDownTimer.message.setTimeText(millisUntilFinished);
    }
}
