/*
 * An animation listener whose start, repeat and end callbacks are all empty, so attaching it
 * changes nothing about the animation or the progress view.
 */
package com.ixnevan.customviews;

import android.view.animation.Animation;

final class ProgressAnimationListener implements Animation.AnimationListener {
	final ProgressView progressView;

	ProgressAnimationListener(ProgressView progressView){
		this.progressView = progressView;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationEnd(Animation animation) {

	}
	
}
