/*
 * Counts down a turn with a spinning image and a text label. A java.util.Timer calls tick every
 * 200 ms on its own thread; tick advances elapsedMs, notifies observers and posts runnables, so
 * screen updates run on the UI thread. startCountdown sets how much time is left and shows the
 * view, stopCountdown halts counting and fades the view out, and cancelTimers ends the timer for
 * good. durationMs is static, so every instance shares one total length.
 */
package com.ixnevan.games.songbac.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.Logger;

import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

public class SongbacProgressView extends RelativeLayout {
    /**
     * Total countdown length in milliseconds, shared by all instances.
     */
    public static int durationMs = 30000;
    public final int refreshRate = 20;
    public Observable progressObservable;
    android.widget.TextView progressText;
    private ImageView progressImage;
    private float elapsedMs = 0.0f;
    public float fillLevel = 0.0f;
    private float progressRatio = 1.0f;
    private RotateAnimation spinAnimation;
    int secondsLeft = 0;
    /**
     * Timer period in milliseconds; each tick counts it as 202 ms.
     */
    private long tickPeriod = 200;
    private boolean warningSent = false;
    /**
     * While true, tick does nothing, so the timer can keep running between rounds.
     */
    private boolean stopped = true;
    TimerTask tickTask = new ProgressTimerTask(this);
    Timer timer = new Timer();

    public SongbacProgressView(Context context) {
        super(context);
    }

    public SongbacProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    public SongbacProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
        // Only this constructor schedules the tick task, which starts now and repeats every
        // tickPeriod.
        this.timer.scheduleAtFixedRate(this.tickTask, 0, this.tickPeriod);
    }

    public static void setDurationSeconds(int pDuration) {
        // Takes seconds and ignores zero or negative values; 45 sets 45000 for every instance.
        if (durationMs != pDuration * 1000 && pDuration > 0) {
            durationMs = pDuration * 1000;
        }
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.view_songbac_prog, this);
        this.progressImage = (ImageView) findViewById(R.id.prog);
        LayoutParams params = (LayoutParams) this.progressImage.getLayoutParams();
        // layout_width and layout_height of this view are applied to the spinning image
        int[] sizeAttrs = new int[]{16842996, 16842997};
        TypedArray a = context.obtainStyledAttributes(attrs, sizeAttrs);
        // -2 is WRAP_CONTENT, the fallback when an attribute is absent.
        params.width = a.getDimensionPixelSize(0, -2);
        params.height = a.getDimensionPixelSize(1, -2);
        a.recycle();
        this.progressText = (android.widget.TextView) findViewById(R.id.prog_text);
        this.progressText.setTypeface(MyApplication.boldTypeface);
        // The gradient height is the text size times DisplayUtil.scale.
        this.progressText.getPaint().setShader(new LinearGradient(0.0f, 0.0f, 0.0f, this.progressText.getTextSize() * DisplayUtil.scale, new int[]{-1863, -27377}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
        this.spinAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        this.spinAnimation.setInterpolator(context, android.R.anim.linear_interpolator);
        this.spinAnimation.setDuration(2000);
        this.spinAnimation.setRepeatMode(-1);
        this.spinAnimation.setRepeatCount(Integer.MAX_VALUE);
        // The spin starts here only if the view is already visible; setVisibility starts or stops
        // it later.
        if (getVisibility() == 0) {
            this.progressImage.startAnimation(this.spinAnimation);
        }
    }

    // Notifies observers with -1 once two thirds of the time have passed and with 0 when time runs out
    final void tick() {
        if (!this.stopped) {
            // Computed before elapsedMs advances, so the value lags one tick behind.
            this.secondsLeft = (int) ((((float) durationMs) - this.elapsedMs) / 1000.0f);
            // With 30000 ms in total and a start from zero, tick 100 reaches 20200 and sends the
            // warning, and tick 149 reaches 30098 and ends the count.
            this.elapsedMs += (float) (this.tickPeriod + 2);
            this.progressRatio = this.elapsedMs / ((float) durationMs);
            // Once time is up, 0 is sent again on every tick until stopped is set.
            if (this.elapsedMs >= ((float) durationMs)) {
                if (this.progressObservable != null) {
                    this.progressObservable.notifyObservers(Integer.valueOf(0));
                }
                post(new ProgressStepRunnable(this));
            } else if (this.elapsedMs > ((float) ((durationMs * 2) / 3)) && !this.warningSent) {
                if (this.progressObservable != null) {
                    this.progressObservable.notifyObservers(Integer.valueOf(-1));
                }
                this.warningSent = true;
            }
            // A text update is posted on every running tick.
            post(new ProgressTextRunnable(this));
        }
    }

    /**
     * Reapplies the font and gradient; here the gradient spans the text size without the scale
     * factor.
     */
    public final void applyTextStyle() {
        this.progressText.setTypeface(MyApplication.boldTypeface);
        this.progressText.getPaint().setShader(new LinearGradient(0.0f, 0.0f, 0.0f, this.progressText.getTextSize(), new int[]{-1863, -27377}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
    }

    public final void addProgressObserver(Observer pObserver) {
        // The observable is created on the first observer; until then, tick skips notifications.
        if (this.progressObservable == null) {
            this.progressObservable = new AlwaysChangedObservable(this);
        }
        this.progressObservable.addObserver(pObserver);
    }

    public final int getSecondsLeft() {
        // Truncates toward zero: 20202 elapsed of 30000 gives 9798 / 1000 = 9.
        return (int) ((((float) durationMs) - this.elapsedMs) / 1000.0f);
    }

    public final void startCountdown(int pSeconds) {
        Logger.info("SongbacProgressView", "Time counting start: " + pSeconds);
        this.warningSent = false;
        this.stopped = false;
        this.secondsLeft = pSeconds * 1000;
        // Sets elapsedMs so that pSeconds remain: 10 seconds of 30000 gives 20000. The immediate
        // tick then reaches 20202, which is past two thirds, so the warning goes out at once.
        this.elapsedMs = (float) (durationMs - (pSeconds * 1000));
        this.progressRatio = 0.0f;
        // This tick runs on the caller's thread; its UI work is still posted.
        tick();
        setVisibility(0);
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration((long) getResources().getInteger(R.integer.time_counter_show));
        startAnimation(fadeInAnimation);
    }

    public final void stopCountdown() {
        // Acts only while running. The timer keeps firing afterwards, but each tick returns early
        // once stopped is set.
        if (!this.stopped) {
            this.timer.purge();
            this.stopped = true;
            this.progressRatio = 1.0f;
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setDuration((long) getResources().getInteger(R.integer.time_counter_hide));
            fadeOutAnimation.setAnimationListener(new HideOnAnimationEndListener(this));
            startAnimation(fadeOutAnimation);
        }
    }

    public final void cancelTimers() {
        // A cancelled Timer cannot schedule again, so this view will not count afterwards.
        this.tickTask.cancel();
        this.timer.cancel();
    }

    @Override
    public void postInvalidate() {
        // Invalidation is deferred by 5 ms through a posted runnable instead of running at once.
        postDelayed(new ProgressInvalidateRunnable(this), 5);
    }

    @Override
    public void setVisibility(int visibility) {
        // The spin follows visibility: VISIBLE starts it, and any other value stops it.
        super.setVisibility(visibility);
        if (visibility == 0) {
            this.progressImage.startAnimation(this.spinAnimation);
        } else {
            this.progressImage.clearAnimation();
        }
    }
}
