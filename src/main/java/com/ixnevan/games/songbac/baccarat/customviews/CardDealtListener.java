/*
 * Turns an animation's end into a call to an OnResultListener's onResult. A null listener makes
 * the end do nothing, and start and repeat are ignored.
 */
package com.ixnevan.games.songbac.baccarat.customviews;

import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnResultListener;

final class CardDealtListener implements Animation.AnimationListener {
	final OnResultListener listener;

	CardDealtListener(OnResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (listener != null) {
			listener.onResult();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
