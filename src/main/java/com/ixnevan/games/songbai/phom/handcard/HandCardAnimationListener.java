/*
 * Finishes one card slide started by HandCardAdapter.placeCard. When the animation ends, it gives
 * the card its new position's layout params, uses their left margin as the base margin and
 * deselects the card. Start and repeat events need no work.
 */
package com.ixnevan.games.songbai.phom.handcard;

import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.ixnevan.games.songbai.phom.customviews.CardView;

final class HandCardAnimationListener implements Animation.AnimationListener {
	final HandCardAdapter adapter;
	final CardView view;
	final LinearLayout.LayoutParams params;

	HandCardAnimationListener(HandCardAdapter adapter, CardView view, LinearLayout.LayoutParams params) {
		this.adapter = adapter;
		this.view = view;
		this.params = params;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		view.setCardLayoutParams(params);
		view.setBaseMargin(params.leftMargin);
		view.setSelected(false);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
