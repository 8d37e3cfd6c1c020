package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;

/**
 * One instance per flying card. Only the instance whose index is the last in the array hands on
 * the layout parameters and the finish listener.
 */
final class CardFlyAnimationListener implements Animation.AnimationListener {
	
	final GameCardControllerTienLen controller;
	
	/** The view which hosts the card image that plays the animation */
	final CardView cardView;
	
	/** The index of the card in the source array */
	final int cardIndex;
	
	/** The source array */
	final Tile[] cards;
	
	/** Layout parameters handed on once the last card has finished */ 
	final RelativeLayout.LayoutParams cardParams;
	
	/** The container in which the user's cards are displayed */
	final LinearLayout cardsLayout;
	
	/** Listener handed on once the last card has finished */
	final OnResultListener onFlyFinished;
	
	CardFlyAnimationListener(GameCardControllerTienLen controller, CardView cardView, int cardIndex, Tile[] cards, RelativeLayout.LayoutParams cardParams,
			LinearLayout cardsLayout, OnResultListener onFlyFinished) {
		this.controller = controller;
		this.cardView = cardView;
		this.cardIndex = cardIndex;
		this.cards = cards;
		this.cardParams = cardParams;
		this.cardsLayout = cardsLayout;
		this.onFlyFinished = onFlyFinished;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Posting defers the view removal until after this animation callback has returned,
		// instead of changing the container while the callback is still running.
		controller.handler.post(new CardRemoveRunnable(this));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
