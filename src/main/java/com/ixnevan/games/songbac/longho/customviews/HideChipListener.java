/*
 * Ends a chip's move to its target by running the optional completion callback and then setting
 * the chip GONE, so it no longer draws or takes layout space.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.ixnevan.customviews.base.OnResultListener;

final class HideChipListener implements Animation.AnimationListener {
	final GameChipControllerLongHo controller;
	final OnResultListener callback;
	final ImageView image;

	HideChipListener(GameChipControllerLongHo controller, OnResultListener callback, ImageView image) {
		this.controller = controller;
		this.callback = callback;
		this.image = image;
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// The callback runs before the chip is hidden, so at that point the chip is still visible.
		if (callback != null) {
			callback.onResult();
		}
		image.setVisibility(View.GONE);
	}
}
