/*
 * Confirms the pick on a XitoSelectCardBoard. It acts only when a callback and a selected card
 * both exist. It reports the card, hides both selection marks, clears the selection and disables
 * the button, so a new pick is needed before the next confirmation.
 */
package com.ixnevan.customviews.game;

import android.view.View;

import com.ixnevan.utils.Logger;

final class ConfirmSelectListener implements View.OnClickListener {
	final XitoSelectCardBoard board;
	ConfirmSelectListener(XitoSelectCardBoard board) {
		this.board = board;
	}

	@Override
	public final void onClick(View view) {
		if (board.callback != null && board.selectedCard != null) {
			Logger.log("XitoSelectCardBoard_JDOE", "Card to open:" + board.selectedCard.toString());
			board.callback.onCardChosen(board.selectedCard);
			board.card1SelectMark.setVisibility(View.GONE);
			board.card2SelectMark.setVisibility(View.GONE);
			board.selectedCard = null;
			board.confirmButton.setEnabled(false);
		}
	}
}
