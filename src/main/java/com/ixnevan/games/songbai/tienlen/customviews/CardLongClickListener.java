/*
 * Long-press handler that returns false while a drag is running or when the card is selected.
 * Otherwise it clears the row's selection. Only in touch mode does it then give the drag
 * controller the action controls and return the seat's returnCard result.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.View;

import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.utils.Logger;

final class CardLongClickListener implements View.OnLongClickListener {
	final PlayerSeat seat;
	
	CardLongClickListener(PlayerSeat seat) {
		this.seat = seat;
	}
	
	@Override
	public final boolean onLongClick(View view) {
		if (seat.dragController.isDragging())
			return false;
		
		if (((CardView)view).isSelected())
			return false;
		
		seat.cardRowController.deselectAll();
		
		if (!view.isInTouchMode()) {
			Logger.log("View", "!view.isInTouchMode()");
			return false;
		}
		
		seat.dragController.setActionControls(seat.actionControls);
		return seat.returnCard(view);
	}
}
