/*
 * Drives a TimeCounterMessage countdown that ticks once per second. Each tick and the finish are
 * posted to the message's handler as TickRunnable and FinishRunnable, so view updates run on the
 * handler's thread.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.os.CountDownTimer;

final class MessageCountDownTimer extends CountDownTimer {
    final TimeCounterMessage message;

    MessageCountDownTimer(TimeCounterMessage message, long millis) {
        // The total time is given in milliseconds, and the second argument sets a 1000 ms tick
        // interval.
        super(millis, 1000);
        this.message = message;
    }

    @Override
    public final void onFinish() {
        message.handler.post(new FinishRunnable(this));
    }

    @Override
    public final void onTick(long millis) {
        message.handler.post(new TickRunnable(this, millis));
    }

}
