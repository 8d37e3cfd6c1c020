/*
 * Hides a card once its collect animation ends. The view stays in the container and in the
 * controller's card table until clearCards removes it.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.view.View;
import android.view.animation.Animation;

import com.ixnevan.customviews.game.CardView;

final class HideCardListener implements Animation.AnimationListener {
	HideCardListener(GameCardControllerLongHo controller, CardView card) {
		this.controller = controller;
		this.card = card;
	}

	final GameCardControllerLongHo controller;
	final CardView card;

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		card.setVisibility(View.GONE);
	}
}
