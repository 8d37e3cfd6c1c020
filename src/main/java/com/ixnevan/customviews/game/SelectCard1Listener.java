/*
 * Picks the first card on a XitoSelectCardBoard. The second mark is hidden and the first shown,
 * the first view's card becomes the selection, and the confirm button is enabled.
 */
package com.ixnevan.customviews.game;

import android.view.View;

import com.ixnevan.utils.Logger;

final class SelectCard1Listener implements View.OnClickListener {
	final XitoSelectCardBoard board;
	SelectCard1Listener(XitoSelectCardBoard board) {
		this.board = board; 
	}
	
	@Override
	public final void onClick(View view) {
		board.card2SelectMark.setVisibility(View.GONE);
		board.card1SelectMark.setVisibility(View.VISIBLE);
		board.selectedCard = board.card1View.getCard();
		board.confirmButton.setEnabled(true);
		Logger.log("XitoSelectCardBoard_JDOE", "select card 1:" + board.selectedCard.toString());
	}
}
