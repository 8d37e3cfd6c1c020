/*
 * Removes a layout from the user card view and then starts a fade from fully opaque to fully
 * transparent on that layout.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.ixnevan.ui.R;

final class FadeOutRemoveRunnable implements Runnable {
	final MauBinhUserCard userCard;
	final LinearLayout layout;

	FadeOutRemoveRunnable(MauBinhUserCard userCard,
			LinearLayout layout) {
		this.userCard = userCard;
		this.layout = layout;
	}
	@Override
	public void run() {
		this.userCard.removeView(this.layout);
		AlphaAnimation ann = new AlphaAnimation(1, 0);
		// The fade length is read from the MaubinhShowChiAnimDuration integer resource.
		ann.setDuration(this.userCard.getResources().getInteger(R.integer.MaubinhShowChiAnimDuration));
		this.layout.startAnimation(ann);
	}
}
