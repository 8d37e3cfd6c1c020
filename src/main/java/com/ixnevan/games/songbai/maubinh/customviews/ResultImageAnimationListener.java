/*
 * Starts the result image sequence: once the entry animation ends, the image is made visible and a
 * fade-out is scheduled to remove it.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.ixnevan.ui.R;

final class ResultImageAnimationListener implements Animation.AnimationListener {
	final GameResultAlertControllerMauBinh controls;
	final ImageView imageView;
	ResultImageAnimationListener(GameResultAlertControllerMauBinh controls,
			ImageView imageView) {
		this.controls = controls;
		this.imageView = imageView;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		controls.handler.post(new ShowImageRunnable(this));
		// The fade-out starts 600 ms before the MaubinhShowChiDuration value; for 3000 ms it runs
		// after 2400 ms, and if the value is under 600 the delay is negative and the fade runs
		// without waiting.
		controls.handler.postDelayed(new FadeOutImageRunnable(this), 
				controls.getResources().getInteger(R.integer.MaubinhShowChiDuration) - 600);
	}
}
