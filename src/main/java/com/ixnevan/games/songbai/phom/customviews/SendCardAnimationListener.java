/*
 * When the flight animation of a sent card ends, the flying view is hidden and its removal is
 * posted to the controller's handler, the tile joins row toRowIndex of the receiving seat, and
 * that player's name goes to the listener if one was given; start and repeat do nothing.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;
import android.view.animation.Animation;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.object.Tile;

/**
 * Puts the card that flew from one seat to another into the row of the receiving seat.
 */
final class SendCardAnimationListener implements Animation.AnimationListener {
	final GameCardControllerPhom controller;
	final View cardView;
	final PhomSeat to;
	final Tile card;
	final int toRowIndex;
	final MessageListener listener;

	SendCardAnimationListener(GameCardControllerPhom controller, View cardView, PhomSeat to, Tile card, int toRowIndex,
			MessageListener listener) {
		this.controller = controller;
		this.cardView = cardView;
		this.to = to;
		this.card = card;
		this.toRowIndex = toRowIndex;
		this.listener = listener;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		cardView.setVisibility(View.GONE);
		// Posting defers the removal until this callback has returned; the view was hidden just
		// before so it stays unseen meanwhile.
		controller.handler.post(new CardViewRemoveTask(controller, cardView));
		to.addCardToRow(card, toRowIndex);
		if (listener != null) {
			listener.onMessage(to.player.name);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
