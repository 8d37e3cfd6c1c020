/*
 * Once the result text's fade ends, posts a RemoveTextViewTask to the controller's handler that
 * takes the text view out of the layout.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.Animation;
import android.widget.TextView;

final class ResultTextFadeListener implements Animation.AnimationListener {
	final GameResultAlertControllerMauBinh controls;
	final TextView textView;
	ResultTextFadeListener(GameResultAlertControllerMauBinh controls, TextView textView) {
		this.controls = controls;
		this.textView = textView;
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Posting lets the removal run after this animation callback has returned.
		this.controls.handler.post(new RemoveTextViewTask(this));
	}
}
