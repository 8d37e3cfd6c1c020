package com.ixnevan.ui;

import android.view.animation.Animation;

/** The notice's slide-in: once it is in, it stays a while then slides out. */
final class ShowNoticeListener implements Animation.AnimationListener {
	final BaseActivity activity;
	final Animation hideAnimation;

	ShowNoticeListener(BaseActivity activity, Animation hideAnimation) {
		this.activity = activity;
		this.hideAnimation = hideAnimation;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The 3000 ms offset keeps the notice on screen for three seconds before the slide-out
		// starts. The offset stays set on the animation for every later reuse.
		hideAnimation.setStartOffset(3000);
		activity.networkNotifyView.startAnimation(hideAnimation);
	}
}
