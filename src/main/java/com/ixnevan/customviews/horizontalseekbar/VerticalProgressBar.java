/*
 * Holds progress, secondary progress and max, and turns them into drawable levels out of 10000.
 * The levels go on the progress drawable, or on its progress and secondary-progress layers when it
 * is a LayerDrawable. Changes made on the thread that built the view are applied at once. Changes
 * from other threads are posted as a ProgressTask, which is reused when one is kept in
 * progressTask. The drawable is drawn shifted by the padding, and setThumbPosition is an empty
 * hook that gets the filled fraction on each refresh.
 */
package com.ixnevan.customviews.horizontalseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.ixnevan.ui.StyleableIds;

/*
 * A determinate progress bar that fills from the bottom up: the progress drawable's level follows progress / max
 */
public class VerticalProgressBar extends View {
	/**
	 * The full Drawable level: a level of 10000 shows the layer completely filled, and 0 shows it
	 * empty.
	 */
	private static final int MAX_LEVEL = 10000;

	int minWidth;
	int maxWidth;
	int minHeight;
	int maxHeight;

	int paddingLeft;
	int paddingTop;
	int paddingRight;
	int paddingBottom;

	ViewParent viewParent;

	private int progress;
	private int secondaryProgress;
	private int max;

	private Drawable progressDrawable;
	private Drawable currentDrawable;
	private boolean noInvalidate;
	private long uiThreadId;

	/*
	 * Reused to post refreshes coming from other threads
	 */
	ProgressTask progressTask;

	public VerticalProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.progressBarStyle);
	}

	public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The constructing thread is recorded here; scheduleRefresh treats it as the UI thread
		// when it decides whether to refresh at once or post.
		uiThreadId = Thread.currentThread().getId();
		max = 100;
		minWidth = 24;
		maxWidth = 48;
		minHeight = 24;
		maxHeight = 48;
		// Padding is cached here and again in setPadding; onDraw uses the cached left and top
		// values.
		readPadding();

		// maxWidth, maxHeight, max, progress, secondaryProgress, progressDrawable, minWidth, minHeight
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.themeAttrs, defStyle, 0);
		// While set, this flag makes postInvalidate do nothing, until all the attributes are read.
		noInvalidate = true;
		Drawable drawable = a.getDrawable(5);
		if (drawable != null) {
			// The view becomes the drawable's callback so that level changes redraw it;
			// verifyDrawable accepts the drawable for the same reason.
			drawable.setCallback(this);
			progressDrawable = drawable;
			currentDrawable = drawable;
		}
		maxWidth = a.getDimensionPixelSize(0, maxWidth);
		maxHeight = a.getDimensionPixelSize(1, maxHeight);
		minWidth = a.getDimensionPixelSize(6, minWidth);
		minHeight = a.getDimensionPixelSize(7, minHeight);
		// Max is read before progress so that setProgress clamps against the layout's max; a
		// negative max becomes 0, and then any progress clamps to 0.
		max = Math.max(0, a.getInt(2, max));
		// setProgress refreshes only when the value differs from the current 0, so a layout
		// progress of 0 sets no level here.
		setProgress(a.getInt(3, progress));
		// Secondary progress is clamped to 0..max directly, with no refresh.
		secondaryProgress = Math.max(0, Math.min(max, a.getInt(4, secondaryProgress)));
		noInvalidate = false;
		a.recycle();
	}

	private void readPadding() {
		paddingLeft = getPaddingLeft();
		paddingTop = getPaddingTop();
		paddingRight = getPaddingRight();
		paddingBottom = getPaddingBottom();
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);
		readPadding();
	}

	public Drawable getProgressDrawable() {
		return progressDrawable;
	}

	Drawable getCurrentDrawable() {
		return currentDrawable;
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		return who == progressDrawable || super.verifyDrawable(who);
	}

	@Override
	public void postInvalidate() {
		if (!noInvalidate) {
			super.postInvalidate();
		}
	}

	/*
	 * Sets the drawable levels for the given values and moves the thumb; runs on the UI thread
	 */
	synchronized void refreshProgress(int progress, int secondaryProgress, boolean fromUser) {
		// Example: progress 30 with max 120 gives scale 0.25, so the level becomes 2500. With max
		// 0, every level is 0.
		float scale = max > 0 ? (float) progress / (float) max : 0;
		Drawable d = currentDrawable;
		if (d != null) {
			Drawable progressLayer = null;
			if (d instanceof LayerDrawable) {
				// With a layer list, only the progress and secondary-progress layers change level;
				// other layers keep theirs.
				progressLayer = ((LayerDrawable) d).findDrawableByLayerId(android.R.id.progress);
				Drawable secondaryLayer = ((LayerDrawable) d).findDrawableByLayerId(android.R.id.secondaryProgress);
				if (secondaryLayer != null) {
					secondaryLayer.setLevel(max > 0 ? (int) ((float) secondaryProgress / (float) max * MAX_LEVEL) : 0);
				}
			}
			(progressLayer != null ? progressLayer : d).setLevel((int) (scale * MAX_LEVEL));
		} else {
			// Without a drawable there is no level to set, so the view is only redrawn.
			invalidate();
		}
		// The hook runs on every refresh, with or without a drawable.
		setThumbPosition(scale, fromUser);
	}

	private synchronized void scheduleRefresh(int progress, int secondaryProgress, boolean fromUser) {
		// On the constructing thread the refresh runs now; on any other thread it is posted, so
		// levels are only set on that thread.
		if (uiThreadId == Thread.currentThread().getId()) {
			refreshProgress(progress, secondaryProgress, fromUser);
		} else {
			ProgressTask task = progressTask;
			if (task != null) {
				// The kept task is taken and the field is cleared, so a call made before the field
				// is filled again builds a new task.
				progressTask = null;
				task.update(progress, secondaryProgress, fromUser);
			} else {
				task = new ProgressTask(this, progress, secondaryProgress, fromUser);
			}
			post(task);
		}
	}

	/*
	 * Called when the progress changes, with the filled fraction
	 */
	void setThumbPosition(float scale, boolean fromUser) {
	}

	synchronized void updateProgress(int progress, boolean fromUser) {
		// Clamps to 0..max: -5 becomes 0, and 150 with max 100 becomes 100. An unchanged value
		// schedules nothing.
		if (progress < 0) {
			progress = 0;
		}
		if (progress > max) {
			progress = max;
		}
		if (progress != this.progress) {
			this.progress = progress;
			scheduleRefresh(this.progress, secondaryProgress, fromUser);
		}
	}

	public synchronized void setProgress(int progress) {
		updateProgress(progress, false);
	}

	public synchronized int getProgress() {
		return progress;
	}

	public synchronized int getMax() {
		return max;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (progressDrawable != null && progressDrawable.isStateful()) {
			progressDrawable.setState(getDrawableState());
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		viewParent = getParent();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Drawable d = currentDrawable;
		if (d != null) {
			canvas.save();
			canvas.translate(paddingLeft, paddingTop);
			d.draw(canvas);
			canvas.restore();
		}
	}

	static class SavedState extends BaseSavedState {
		int progress;
		int secondaryProgress;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			super(in);
			// Read in the same order writeToParcel writes them: progress, then secondary progress.
			progress = in.readInt();
			secondaryProgress = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(progress);
			out.writeInt(secondaryProgress);
		}

		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		ss.progress = progress;
		ss.secondaryProgress = secondaryProgress;
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Expects the state this view saved; a Parcelable of another type fails the cast.
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Secondary progress is clamped to the current max, while progress goes through
		// setProgress, which clamps and refreshes only if the value changed.
		secondaryProgress = Math.max(0, Math.min(max, ss.secondaryProgress));
		setProgress(ss.progress);
	}
}
