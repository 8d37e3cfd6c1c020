/*
 * Picks the second card on a XitoSelectCardBoard. The first mark is hidden and the second shown,
 * the second view's card becomes the selection, and the confirm button is enabled.
 */
package com.ixnevan.customviews.game;

import android.view.View;

import com.ixnevan.utils.Logger;

final class SelectCard2Listener implements View.OnClickListener {
	final XitoSelectCardBoard board;
	SelectCard2Listener(XitoSelectCardBoard board) {
		this.board = board;
	}

	@Override
	public final void onClick(View view) {
		board.card2SelectMark.setVisibility(View.VISIBLE);
		board.card1SelectMark.setVisibility(View.GONE);
		board.selectedCard = board.card2View.getCard();
		board.confirmButton.setEnabled(true);
		Logger.log("XitoSelectCardBoard_JDOE", "select card 2:" + board.selectedCard.toString());
	}
}
