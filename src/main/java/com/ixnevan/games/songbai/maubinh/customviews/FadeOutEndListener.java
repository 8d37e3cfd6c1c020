/*
 * Waits for an image's fade-out to finish, then hands removal of that image to the result
 * controller's handler.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.Animation;

final class FadeOutEndListener implements Animation.AnimationListener {
	final FadeOutImageRunnable task;

	FadeOutEndListener(FadeOutImageRunnable task) {
		this.task = task;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Posting instead of removing here lets the removal run after this animation callback has
		// returned.
		this.task.listener.controls.handler.post(new RemoveImageRunnable(this));
	}

}
