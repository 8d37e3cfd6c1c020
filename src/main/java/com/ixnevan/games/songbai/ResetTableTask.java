/*
 * Clears every seat when run: its chips are set to 0, its display state to 0 and its cards are
 * reset. It then empties the user's card list and replaces the card slots with a new array of
 * three nulls. Every seat must be a LiengSeat for the cast.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.object.Tile;

import java.util.Enumeration;

final class ResetTableTask  implements Runnable{
	final ChuongActivity activity;
    
    ResetTableTask(final ChuongActivity activity2){
      this.activity = activity2;
    }
    
	@Override
	public void run(){
		Object localObject1 = this.activity.seats.elements();
		while (((Enumeration)localObject1).hasMoreElements())
		{
			Object localObject2 = ((Enumeration)localObject1).nextElement();
			this.activity.chipController.placeChip(0L, (SeatGeneral)localObject2);
			((SeatGeneral)localObject2).setDisplayState(0);
			((LiengSeat)localObject2).resetCards();
		}
		this.activity.playerCards.clear();
		this.activity.playerCardSlots = new Tile[3];
	}
}
