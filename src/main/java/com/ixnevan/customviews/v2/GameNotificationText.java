/*
 * Single-line notification text that scrolls across the screen as a marquee. initView wraps the
 * text in a HorizontalScrollView it creates, so callers place getScrollView() in their layout
 * rather than this view. bind shows an announcement's title. Attaching to a window builds and
 * starts a linear translate animation. Detaching clears it, and so does hideAnimated, which then
 * posts a runnable carrying the callback.
 */
package com.ixnevan.customviews.v2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.AutoMarqueeTextView;
import com.ixnevan.customviews.homenotification.Callback;
import com.ixnevan.customviews.homenotification.NotificationItem;
import com.ixnevan.object.Announcement;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

public class GameNotificationText extends AutoMarqueeTextView implements NotificationItem {

	HorizontalScrollView scrollView;
	
	public GameNotificationText(Context context) {
		super(context);
		initView();
	}
	
	public GameNotificationText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		scrollView = new HorizontalScrollView(getContext());
		// Touches on the scroll view go to NotificationTouchBlocker, and its scroll bar is hidden.
		scrollView.setOnTouchListener(new NotificationTouchBlocker(this));
		scrollView.setHorizontalScrollBarEnabled(false);
		RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
								getContext().getResources().getDimensionPixelOffset(R.dimen.dimen30));
		scrollView.setLayoutParams(scrollViewParams);

		ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int d5 = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen5);
		// The margins are set after setLayoutParams but on the same params object, so the scroll
		// view still gets them.
		scrollViewParams.setMargins(d5, d5, d5, d5);
		setLayoutParams(lParams);
		
		setGravity(Gravity.TOP | Gravity.LEFT);
		setPadding(d5, 0, d5, d5);
		setSingleLine();
		setTextColor(Color.YELLOW);
		setTypeface(MyApplication.boldTypeface);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		// Adding itself makes the text the scroll view's child, keeping the wrap-content params
		// set above.
		scrollView.addView(this);
	}
	
	public final View getScrollView() {
		return scrollView;
	}
	
	/**
	 * Passed to setRepeatCount on the marquee, so 1 plays the scroll twice in total.
	 */
	int repeatCount = 1;
	public final void setRepeatCount(int count) {
		repeatCount = count;
		repeatCount = 1;
	}

	private Announcement notice;
	@Override
	public final void bind(Announcement notice) {
		this.notice = notice;
		setText(this.notice.getTitle());
	}

	@Override
	public final void hideAnimated(Callback callback) {
		clearAnimation();
		// The runnable runs later from the view's message queue, after hideAnimated has returned.
		post(new HomeNotificationRunnable(this, callback));
	}

    private TranslateAnimation marqueeAnimation;
    /**
	     * Stops the marquee when the view is detached.
	     */
	@Override
	protected void onDetachedFromWindow() {
	   		super.onDetachedFromWindow();
	   		clearAnimation();
	}
		    
    @Override
    protected void onAttachedToWindow() {
    	super.onAttachedToWindow();
    		    	
	    int w = (int) getPaint().measureText(getText().toString());
	    // The animation is built and started only on the first attach.
	    if (marqueeAnimation == null) {
    	// Starts one parent width to the right, at the parent's right edge, and ends one own width
    	// to the left, fully past its resting position; Y never changes.
    	marqueeAnimation = new TranslateAnimation(
						         Animation.RELATIVE_TO_PARENT, 1.0f,
						         Animation.RELATIVE_TO_SELF, -1.0f, 
						         Animation.RELATIVE_TO_SELF, 0.0f, 
						         Animation.RELATIVE_TO_SELF, 0.0f
						         );
	    	
	    	int animationRange = 1080/2;
	    	int duration = 12000;
	    	int min = duration;
	    	// Duration scales with text width at 540 pixels per 12 seconds, floored at 12 seconds:
	    	// 1080-pixel text gives 1080 * 12000 / 540 = 24000 ms, while 300-pixel text gives 6666
	    	// and so uses 12000.
	    	marqueeAnimation.setDuration(Math.max(min, w*duration/animationRange));
	    	marqueeAnimation.setRepeatCount(repeatCount);
	    	marqueeAnimation.setInterpolator(getContext(), android.R.anim.linear_interpolator);
	    	marqueeAnimation.setAnimationListener(new NotificationAnimationListener(this));
	    	startAnimation(marqueeAnimation);
		}
    }
}
