/*
 * Defers removal of a result text view. When its animation ends, a RemoveViewRunnable is posted to
 * the controller's handler, which later removes the view outside the animation callback. Start and
 * repeat events do nothing.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.view.animation.Animation;
import android.widget.TextView;

final class AnimationEndListener implements Animation.AnimationListener {
	final GameResultAlertControllerChuong controller;
	final TextView textView;

	AnimationEndListener(GameResultAlertControllerChuong self, TextView textViewVal) {
		this.controller = self;
		this.textView = textViewVal;
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation) {

	}

	@Override
	public final void onAnimationEnd(Animation paramAnimation) {
		this.controller.handler.post(new RemoveViewRunnable(this));
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation) {

	}
}
