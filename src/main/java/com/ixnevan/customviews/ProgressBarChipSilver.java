/*
 * An image view that plays a frame animation as its background. It starts the animation when the
 * view is shown or its window gains focus, and stops it when the view is hidden or loses focus.
 * The two setters swap which animation resource is used.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ixnevan.ui.R;

public class ProgressBarChipSilver extends ImageView {
	AnimationDrawable animation;

	/**
	 * This constructor sets no animation, so one of the setters must run before any focus or
	 * visibility change reaches animation.
	 */
	public ProgressBarChipSilver(Context context) {
		super(context);
	}

	public ProgressBarChipSilver(Context context, AttributeSet attrs) {
		super(context, attrs);

		setProgressAnimation();
	}

	public final void setProgressAnimation() {
		this.setBackgroundResource(R.anim.anim_progressbartet);
		// The background is cast to AnimationDrawable, so the resource must be an animation-list.
		animation = (AnimationDrawable) this.getBackground();
	}

	public final void setAlertAnimation() {
		this.setBackgroundResource(R.anim.anim_songbac_alert_my_seat);
		animation = (AnimationDrawable) this.getBackground();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus)
			animation.start();
		else
			animation.stop();
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);

		if (visibility == View.INVISIBLE || visibility == View.GONE) {
			animation.stop();
		} else {
			animation.start();
		}
	}
}
