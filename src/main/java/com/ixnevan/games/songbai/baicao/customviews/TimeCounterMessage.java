/*
 * Overlay showing a message, a seconds countdown and a progress bar. show() starts a
 * MessageCountDownTimer whose ticks update the seconds text and whose finish hides the view and
 * calls the finish listener. hide() cancels the timer and stops the progress bar. running blocks a
 * second start while a countdown is active.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.ProgressView;
import com.ixnevan.ui.R;

public class TimeCounterMessage extends RelativeLayout {
    private TextView messageView;
    private TextView timeView;
    private CountDownTimer countDown;
    private ProgressView progressView;
    OnFinishListener finishListener;
    /**
     * Set by show() and cleared by hide() or FinishRunnable.
     */
    boolean running = false;
    /**
     * new Handler() binds to the looper of the thread that creates this view, and timer callbacks
     * are posted there.
     */
    Handler handler = new Handler();

    public TimeCounterMessage(Context context, AttributeSet attributes) {
        super(context, attributes);
        LayoutInflater inflator;

        inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflator.inflate(R.layout.timecountermessage, this);
        messageView = (TextView) findViewById(R.id.message);
        timeView = (TextView) findViewById(R.id.time);
        progressView = (ProgressView) findViewById(R.id.progressview);
    }

    public final void setTimeText(long millis) {
        // Integer division drops the fraction, so 4999 ms shows as 4.
        timeView.setText(String.valueOf(millis / 1000));
    }

    public final void setFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    public final void setMessageColor(String color) {
        messageView.setTextColor(Color.parseColor(color));
    }

    /**
     * While a countdown is running, a call with positive seconds is ignored. A value of 0 hides
     * the view. Otherwise a new timer of seconds times 1000 ms starts, for example 10 seconds
     * gives 10000 ms.
     */
    public final void show(String message, long seconds) {
        if (!running || seconds <= 0)
            if (seconds == 0) {
                hide();
            } else {
                setVisibility(View.VISIBLE);
                messageView.setText(message);
                countDown = new MessageCountDownTimer(this, seconds * 1000).start();
                running = true;
                // setDuration is called on the class, so the duration applies to ProgressView as a
                // whole, not just this instance.
                ProgressView.setDuration((int) seconds);
                progressView.start();
            }
    }

    public final boolean isRunning() {
        return running;
    }

    public final void hide() {
        setVisibility(View.GONE);
        running = false;
        // countDown is null until the first show() starts a timer.
        if (countDown != null)
            countDown.cancel();
        progressView.stop();
    }
}
