/*
 * Draws and drives a SeekBar vertically. Measuring and size changes swap width and height for the
 * base class, drawing rotates the canvas, and touch position maps to progress with the top as
 * maximum.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalSeekBar(Context context) {
		super(context);
	}

	protected void onDraw(Canvas c) {
		// Rotating by -90 degrees and shifting by the height draws the horizontal bar upright.
		c.rotate(-90);
		c.translate(-getHeight(), 0);

		super.onDraw(c);
	}

	protected synchronized  void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The base measures with swapped specs, and the result is swapped back.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	private int width;
	private int height;
	private int oldWidth;
	private int oldHeight;
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The base receives swapped sizes, while the real ones are kept so setProgress can re-send
		// them.
		super.onSizeChanged(h, w, oldh, oldw);
		width = w;
		height = h;
		oldWidth = oldw;
		oldHeight = oldh;
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;

		switch (event.getAction()) {

		// Down and move fall through to up, so each of them sets progress.
		case MotionEvent.ACTION_DOWN:
			
		case MotionEvent.ACTION_MOVE:
			// dragging
		case MotionEvent.ACTION_UP:
			// For max 100, height 400 and y 100, progress is 100 - 25 = 75.
			setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
			onSizeChanged(getWidth(), getHeight(), 0, 0);
			break;

		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}
	
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// Re-applies the stored sizes after each progress change.
		onSizeChanged(width, height, oldWidth, oldHeight);
	}
}
