/*
 * Single-line marquee text item for HomeNotification that shows an announcement's translated title
 * in bold yellow. It scales in from zero height when it is attached to a window, and scales out
 * when hideAnimated is called, after which the supplied Callback runs through TextHideEndListener.
 * Both constructors set up the same layout, styling and 300 ms animations. The attached flag
 * limits the show animation to one run per attach.
 */
package com.ixnevan.customviews.homenotification;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.AutoMarqueeTextView;
import com.ixnevan.object.Announcement;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.StringUtils;

public class HomeNotificationText extends AutoMarqueeTextView implements NotificationItem {
	private Announcement item;
	private CountDownTimer timer;
	private AnimationSet showAnimation;
	private AnimationSet hideAnimation;
	/**
	 * True while the view is on a window; reset on detach, so attaching it again plays the show
	 * animation again.
	 */
	private boolean attached = false;
	boolean enabled = true;
	boolean running = false;
	int repeats = 0;
	
	public HomeNotificationText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.createAnimations();
		this.setupLayout();
	}

	public HomeNotificationText(Context context) {
		super(context);
		this.createAnimations();
		this.setupLayout();
	}
	
	private void setupLayout() {
		// Full width with a fixed height of dimen30, centred horizontally in a RelativeLayout
		// parent.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
										this.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen30));
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		int padding = this.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen5);
		// Margins on the left, top and right only; the bottom margin stays zero.
		params.setMargins(padding, padding, padding, 0);
		this.setLayoutParams(params);
		this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		this.setGravity(Gravity.CENTER);
		// A repeat limit of -1 makes the marquee loop with no end.
		this.setMarqueeRepeatLimit(-1);
		this.setPadding(padding, padding, padding, padding);
		this.setSingleLine();
		this.setTextColor(Color.YELLOW);
		this.setTypeface(MyApplication.boldTypeface);
		this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	}
	
	private void createAnimations() {
		showAnimation = new AnimationSet(true);
		hideAnimation = new AnimationSet(true);
		// This ScaleAnimation constructor scales around the top-left corner. Width stays at 1, and
		// height grows from 0 to 1 for show and shrinks from 1 to 0 for hide.
		ScaleAnimation scaleShow = new ScaleAnimation(1f, 1f, 0f, 1f);
		ScaleAnimation scaleHide = new ScaleAnimation(1f, 1f, 1f, 0f);
		showAnimation.addAnimation(scaleShow);
		hideAnimation.addAnimation(scaleHide);
		// Setting the duration on the set applies it to the scale animation inside it.
		showAnimation.setDuration(300);
		hideAnimation.setDuration(300);
	}
	
	@Override
	public final void hideAnimated(Callback callback) {
		// Any timer is cancelled before the hide animation starts.
		if (timer != null) {
			timer.cancel();
		}
		
		// Each call installs a new listener in place of the previous one, so only the latest
		// callback runs when the animation ends.
		this.hideAnimation.setAnimationListener(new TextHideEndListener(this, callback));
		this.startAnimation(hideAnimation);
	}

	@Override
	public final void bind(Announcement data) {
		item = data;
		// The title's string form goes through StringUtils.translate; data or its title being null
		// throws a NullPointerException.
		this.setText(StringUtils.translate(this.getContext(), item.getTitle().toString()));
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The guard keeps the show animation from playing again until a detach clears the flag.
		if (!attached) {
			this.startAnimation(showAnimation);
			attached = !attached;
		}
	}
}
