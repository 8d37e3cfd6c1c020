/*
 * Vertical seek bar built on VerticalProgressBar. It adds a draggable thumb drawable, D-pad
 * stepping, and touch handling that turns a vertical position into progress, with the maximum at
 * the top. The three-argument constructor reads the thumb, its offset and the disabled alpha from
 * styled attributes. positionThumb keeps the thumb bounds relative to the padded track;
 * onSizeChanged and setThumbPosition call it, and onDraw shifts the canvas by paddingTop minus
 * thumbOffset before drawing. Touch and key input both end in updateProgress with fromUser true.
 */
package com.ixnevan.customviews.horizontalseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ixnevan.ui.StyleableIds;

public class AbsVerticalSeekBar extends VerticalProgressBar {
	   private Drawable thumb;
	    /**
	     * How far the thumb may hang past each end of the track; it widens the travel range in
	     * positionThumb and shifts the drawing origin in onDraw.
	     */
	    private int thumbOffset;

	    /**
	      * On touch, this offset plus the scaled value from the position of the
	      * touch will form the progress value. Usually 0.
	      */
	     float touchOffset;

	     /**
	      * When false, onTouchEvent returns false for every event, whatever the enabled state.
	      */
	     boolean touchEnabled = true;

	    /**
	     * Only chains to the superclass, so no thumb, offset or disabled alpha is read and
	     * disabledAlpha keeps its default of 0.
	     */
	    public AbsVerticalSeekBar(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public AbsVerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);

	        TypedArray a =
	                context.obtainStyledAttributes(attrs, StyleableIds.systemAttrPair, defStyle, 0);

	        // Index 0 of the attribute pair is the thumb and index 1 its offset; the offset
	        // defaults to half the thumb's intrinsic height, e.g. 20 for a 40-pixel thumb.
	        Drawable thumb = a.getDrawable(0);
			if (thumb != null) {
	            // Registering this view as callback lets the thumb request redraws, which
	            // verifyDrawable accepts.
	            thumb.setCallback(this);
	            // Assuming the thumb drawable is symmetric, set the thumb offset
	            // such that the thumb will hang halfway off either edge of the
	            // progress bar.
	            thumbOffset = thumb.getIntrinsicHeight() / 2;
	        }
	        this.thumb = thumb;
	        invalidate();
	        thumbOffset = a.getDimensionPixelOffset(
	                1, thumbOffset);
	        invalidate();

	        a.recycle();

	        TypedArray arrayAttrs = context.obtainStyledAttributes(attrs, StyleableIds.labelAttrs, 0, 0);
	        // Alpha fraction for the progress drawable while disabled; 0.5 when the attribute is
	        // absent.
	        disabledAlpha = arrayAttrs.getFloat(0, 0.5f);
	        arrayAttrs.recycle();
	    }

	    @Override
	    public final synchronized void setProgress(int progress) {
	        super.setProgress(progress);
	        // Keep the arrow-key step at about a twentieth of the range.
	    	if (keyStep == 0 || (getMax() / keyStep > 20)) {
	    		// Recomputed only when the step is unset or gives more than 20 presses across the
	    		// range: max 100 with step 1 gives 100 > 20, so the step becomes round(100 / 20) =
	    		// 5; max 10 keeps step 1.
	    		int increment = Math.max(1, Math.round((float) getMax() / 20));
	            keyStep = increment < 0 ? -increment : increment;
	        }
	    }

	    @Override
	    protected void drawableStateChanged() {
	        super.drawableStateChanged();

	        Drawable progressDrawable = getProgressDrawable();
	        if (progressDrawable != null) {
	            // Enabled draws at 255; disabled scales by disabledAlpha, e.g. 0.5 gives (int)
	            // 127.5 = 127.
	            progressDrawable.setAlpha(isEnabled() ? 0xFF : (int) (0xFF * disabledAlpha));
	        }

			if (thumb != null && thumb.isStateful()) {
	            int[] state = getDrawableState();
				thumb.setState(state);
	        }
	    }

	    @Override
	    void setThumbPosition(float scale, boolean fromUser) {
	        // Only the vertical placement changes here; left and right come from the last call
	        // that passed a real gap, such as onSizeChanged.
	        Drawable thumb = this.thumb;
	        if (thumb != null) {
	        	positionThumb(getHeight(), thumb, scale,
	                    Integer.MIN_VALUE);
	        	invalidate();
	        }
	    }

	    // A gap of Integer.MIN_VALUE keeps the thumb's current horizontal bounds.
	    private void positionThumb(final int viewHeight,
	            final Drawable thumb, final float scale, int gap) {
            // Travel is the padded height minus the thumb height plus twice thumbOffset, and scale
            // 1 puts the thumb at top 0. Example: height 300, padding 10 and 10, thumb 40 tall,
            // offset 20 gives available = 280 - 40 + 40 = 280; scale 0.25 gives top = 0.75 * 280 =
            // 210.
            int available = viewHeight - paddingTop - paddingBottom;

            int thumbWidth = thumb.getIntrinsicWidth();
            int thumbHeight = thumb.getIntrinsicHeight();
            available -= thumbHeight;
            available += thumbOffset * 2;

            int top = (int) ((1 - scale) * available);
            int right;
            if (gap == Integer.MIN_VALUE) {
                Rect oldBounds = thumb.getBounds();
                gap = oldBounds.left;
                right = oldBounds.right;
            } else {
                right = gap + thumbWidth;
            }
            // Centre in view coordinates, matching onDraw's shift: with the numbers above, 20 +
            // 210 + 10 - 20 = 220.
            thumbCenterY = thumbHeight / 2 + top + paddingTop - thumbOffset;
            thumb.setBounds(gap, top, right, top + thumbHeight);
        }

	    /**
	     * Empty hooks for the start and end of a touch drag, overridden by subclasses.
	     */
	    void onStartTracking() {

	    }

	    void onStopTracking() {

	    }

	    private void updateFromTouch(MotionEvent event) {
	        int height = getHeight();
	        int available = height - paddingTop - paddingBottom;
	        int y = (int) event.getY();
	        float scale;
	        float progress = 0;
	        // Measured from the bottom edge, since progress grows upward.
	        int reverseY = height - y;

	        // Touches inside the bottom padding clamp to 0 and inside the top padding to the
	        // maximum; touchOffset is only added in between. Example: height 300, padding 10 and
	        // 10, y = 100 gives reverseY 200, scale 190 / 280 ≈ 0.679, and with max 100 progress
	        // 67.9, truncated to 67.
	        if (reverseY < paddingBottom) {
	            scale = 0.0f;
	        } else if (reverseY > height - paddingTop) {
	            scale = 1.0f;
	        } else {
	            scale = reverseY - paddingBottom;
	            scale = scale / (float) available;
	            progress = touchOffset;
	        }

	        final int range = getMax();
	        progress += scale * range;

	        updateProgress((int) progress, true);
	    }

	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	     	if (!touchEnabled) return false;
	        if (!isEnabled()) {
	            // A disabled seekbar doesn't handle touch events
	            return false;
	        }

	    	// Every handled action returns true, so the view keeps receiving the rest of the
	    	// gesture.
	    	switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	                setPressed(true);
	                onStartTracking();
	                updateFromTouch(event);
	                break;
	            case MotionEvent.ACTION_MOVE:
	            	updateFromTouch(event);

	                if (this.viewParent != null) {
	                    // Disallow the parent from stealing events.
	                	this.viewParent.requestDisallowInterceptTouchEvent(true);
	                }
	                break;
	            case MotionEvent.ACTION_UP:
	            	updateFromTouch(event);
	            // ACTION_UP falls through after its final update, so release and cancel share the
	            // stop-tracking steps.
	            case MotionEvent.ACTION_CANCEL:
	                onStopTracking();
	                setPressed(false);
	                // ProgressBar doesn't know to repaint the thumb drawable
	                // in its inactive state when the touch stops (because the
	                // value has not apparently changed)
	                invalidate();
	                break;
	        }

	        return true;
	    }

	    @Override
	    protected boolean verifyDrawable(Drawable who) {
	        // Accepting the thumb lets its invalidation callbacks redraw this view.
	        return who == thumb || super.verifyDrawable(who);
	    }

	    /**
	     * Progress change per D-pad press; once setProgress resizes it, it is at least 1.
	     */
	    private int keyStep = 1;
	    private float disabledAlpha;
	    private int thumbCenterY = 0;

	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // D-pad up adds keyStep while below max and down subtracts it while above 0, consuming
	        // the key; at either limit, and for other keys, the superclass decides.
	        int   progress = getProgress();
	        switch (keyCode) {
	            case KeyEvent.KEYCODE_DPAD_UP:
	                if (progress < getMax()) {
	                    updateProgress(progress+keyStep, true);
	                    return true;
	                }
	                break;
	            case KeyEvent.KEYCODE_DPAD_DOWN:
	                if (progress > 0) {
	                    updateProgress(progress-keyStep, true);
	                    return true;
	                }
	                break;
	            default:
	                break;
	        }

	        return super.onKeyDown(keyCode, event);
	    }

	    @Override
	    protected synchronized void onDraw(Canvas canvas) {
	        // The thumb is drawn after the progress drawable so it sits on top.
	        super.onDraw(canvas);
	        if (thumb != null) {
	            canvas.save();
	            int offsetX = (getMeasuredWidth()-46)>>1;
	            // Thumb bounds are track-relative, so the origin moves down by paddingTop and back
	            // up by thumbOffset to let the thumb overhang the ends.
	            canvas.translate(offsetX, paddingTop - thumbOffset);
	            thumb.draw(canvas);
	            canvas.restore();
	        }
	    }

	    @Override
	    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        Drawable d = getCurrentDrawable();
	        Drawable thumb = this.thumb;

	        int dw = 0;
	        int dh = 0;

	        // Width is the drawable's intrinsic width clamped to minWidth..maxWidth but never
	        // narrower than the thumb; height is clamped to minHeight..maxHeight. With no current
	        // drawable both stay 0 and only padding counts.
	        int thumbWidth = thumb == null ? 0 : thumb.getIntrinsicWidth();

	        if (d != null) {

	            dw = Math.max(minWidth, Math.min(maxWidth, d.getIntrinsicWidth()));

	            dw = Math.max(thumbWidth, dw);
	            dh = Math.max(minHeight, Math.min(maxHeight, d.getIntrinsicHeight()));
	        }

	      	dh += paddingTop + paddingBottom;
	    	dw += paddingLeft + paddingRight;

	    	 setMeasuredDimension(resolveSize(dw, widthMeasureSpec), resolveSize(dh,
              		heightMeasureSpec) );
	    }

	    @Override
	    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

	    	 Drawable oldDrawable = getCurrentDrawable();

	        // Calculate the width of the thumb
	        Drawable drawable = this.thumb;
	        int drawableWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();

	        // Calculate the width to apply to the progress drawable.
	        int availableWidth = w - paddingLeft - paddingRight;
	        int drawableSpecWidth = Math.min(maxWidth, availableWidth);

	        // Progress over max, or 0 when max is 0 to avoid dividing by zero.
	        float scale = getMax() > 0 ? (float) getProgress() / (float) getMax() : 0;

	        // Half the width difference between thumb and track. A 60-wide thumb on a 40-pixel
	        // track gives 10: the thumb spans -10 to 50 and the progress drawable is inset 10 on
	        // each side. A 30-wide thumb gives 5, and the drawable fills the padded width.
	        int offsetWidth = (drawableWidth - drawableSpecWidth)/2;
	        if (drawableWidth > drawableSpecWidth) {
				if (drawable != null) {
	                positionThumb(h, drawable , scale,
	                        offsetWidth*-1);
	            }
	        	if (oldDrawable != null) {
	        		oldDrawable.setBounds(offsetWidth, 0,
	                        w - paddingLeft - offsetWidth - paddingRight, h - paddingBottom - paddingTop);
	        	}
	        } else {
	        	if (oldDrawable != null) {
	                oldDrawable.setBounds(0, 0, w - paddingLeft - paddingRight, h - paddingBottom - paddingTop);
	        	}
	            offsetWidth = (drawableSpecWidth - drawableWidth)/2;
	            if (drawable != null) {
	            		positionThumb(h, drawable , scale,
	                        offsetWidth);
	            }
	        }
	    }
}
