package com.ixnevan.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.ixnevan.ui.R;

import java.util.Observable;
import java.util.Observer;

/*
 * The turn timer drawn as a frame around a seat: the frame shrinks clockwise from the top middle while the time runs.
 * Observers get -1 when two thirds of the time have passed and 0 when it runs out.
 */
public class ProgressView extends View {
	/*
	 * Time a player has for a turn, in milliseconds; the table data sets it
	 */
	public static int totalTime = 20000;

	/**
	 * Only RUNNING and WARNING keep the frame loop going.
	 */
	public static final int STATE_STOPPED = 0;
	public static final int STATE_RUNNING = 1;
	public static final int STATE_WARNING = 2;
	public static final int STATE_TIMEOUT = 3;

	private static final int FRAME_TIME = 50;

	public Observable observable;

	private final ProgressHandler handler = new ProgressHandler(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int state = STATE_STOPPED;
	private long startTime;
	private long duration;
	private float remaining = 0f;

	public ProgressView(Context context) {
		super(context);
		init();
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.player_progressview_thickness));
		paint.setColor(Color.GREEN);
	}

	/*
	 * Sets the time of a turn, in seconds
	 */
	public static void setDuration(int seconds) {
		// Zero or negative seconds keep the previous time. The value is static, so it is shared by
		// every seat.
		if (seconds > 0) {
			totalTime = seconds * 1000;
		}
	}

	/*
	 * Starts a full turn
	 */
	public final void start() {
		startFrom(totalTime / 1000);
	}

	/*
	 * Starts a turn of which the given number of seconds are left
	 */
	public final void startFrom(int secondsLeft) {
		duration = totalTime;
		// Seconds left are clamped to 0..duration, and the clock is set back by the time already
		// used. With a 20 s turn and 5 s left, startTime is 15000 ms ago and remaining is 0.25.
		long left = Math.min(duration, Math.max(0, secondsLeft) * 1000L);
		startTime = SystemClock.uptimeMillis() - (duration - left);
		remaining = duration > 0 ? (float) left / duration : 0f;
		state = STATE_RUNNING;
		paint.setColor(Color.GREEN);
		AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(300);
		fadeIn.setAnimationListener(new ProgressAnimationListener(this));
		startAnimation(fadeIn);
		// Posted, so the first frame runs on the UI thread after the current work.
		post(new ProgressUpdater(this));
	}

	public final void stop() {
		// Cancels the pending frame. The STOPPED state also ends a frame that is already running.
		handler.removeMessages(0);
		state = STATE_STOPPED;
		remaining = 0f;
		post(new ProgressInvalidator(this));
	}

	/*
	 * Starts the frame loop
	 */
	final void updateProgress() {
		// Stopped or timed out: the loop ends here until a new start.
		if (state == STATE_STOPPED || state == STATE_TIMEOUT) {
			return;
		}
		invalidate();
		handler.postDelayedUpdate(FRAME_TIME);
	}

	/*
	 * Moves the timer to the current time, tells the observers about the warning and the time-out
	 */
	final void advanceFrame() {
		if (state == STATE_STOPPED || state == STATE_TIMEOUT) {
			return;
		}
		long elapsed = SystemClock.uptimeMillis() - startTime;
		// The fraction left runs from 1 at the start down to 0 and is never negative.
		remaining = duration > 0 ? Math.max(0f, 1f - (float) elapsed / duration) : 0f;
		// The time-out is reported once, since TIMEOUT stops all later frames.
		if (remaining <= 0f) {
			state = STATE_TIMEOUT;
			if (observable != null) {
				observable.notifyObservers(Integer.valueOf(0));
			}
			return;
		}
		// The warning comes past two thirds of the turn, e.g. after 13333 ms of 20000 ms. It fires
		// only from RUNNING, so once per start. A turn started with under a third left warns on
		// its first frame.
		if (state == STATE_RUNNING && elapsed > duration * 2 / 3) {
			state = STATE_WARNING;
			paint.setColor(Color.RED);
			if (observable != null) {
				observable.notifyObservers(Integer.valueOf(-1));
			}
		}
		handler.postDelayedUpdate(FRAME_TIME);
	}

	public final int getState() {
		return state;
	}

	public final void addObserver(Observer observer) {
		if (observable == null) {
			observable = new ProgressChangeNotifier(this);
		}
		observable.addObserver(observer);
	}

	public final void deleteObserver(Observer observer) {
		if (observable != null) {
			observable.deleteObserver(observer);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Drops the pending frame, so no frame runs after the view leaves its window.
		handler.removeMessages(0);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (state == STATE_STOPPED || remaining <= 0f) {
			return;
		}
		// Inset by half the stroke, so the whole line lies inside the view.
		float half = paint.getStrokeWidth() / 2f;
		float left = half;
		float top = half;
		float right = getWidth() - half;
		float bottom = getHeight() - half;
		float middle = getWidth() / 2f;

		// Clockwise from the top middle back to it. Only the tail from length * (1 - remaining) is
		// drawn, so with half the time left only the second half of the path shows.
		Path frame = new Path();
		frame.moveTo(middle, top);
		frame.lineTo(right, top);
		frame.lineTo(right, bottom);
		frame.lineTo(left, bottom);
		frame.lineTo(left, top);
		frame.lineTo(middle, top);
		PathMeasure measure = new PathMeasure(frame, false);
		float length = measure.getLength();
		Path rest = new Path();
		measure.getSegment(length * (1f - remaining), length, rest, true);
		canvas.drawPath(rest, paint);
	}
}
