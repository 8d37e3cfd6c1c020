/*
 * Redraws one seat's cards when run: it shows the optional text on the seat, clears the seat's
 * cards, then adds each tile in list order.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.object.Tile;

import java.util.ArrayList;

final class SeatUpdateTask  implements Runnable{
	final ChuongActivity activity;
	final String			seatId;
	final ArrayList cards;
	final String		text;

    /**
     * The constructor takes the seat id, then the text, then the card list.
     */
    SeatUpdateTask(ChuongActivity paramChuongActivity, String paramString1, String paramString2, ArrayList paramArrayList){
        this.activity = paramChuongActivity;
        this.seatId = paramString1;
        this.text = paramString2;
        this.cards = paramArrayList;
    }
    
        @Override
        public void run()
        {
          ChuongSeat localChuongSeat = (ChuongSeat)this.activity.seats.get(this.seatId);
          // An unknown seatId changes nothing, not even the text.
          if (localChuongSeat != null)
          {
            if ((this.text != null) && (!this.text.equals(""))) {
                localChuongSeat.showMessage(this.text);
            }
            localChuongSeat.clearCards();
            for (int i = 0; i < this.cards.size(); i++){
            	// An empty tile gets false as the second flag and any other tile gets true. The
            	// third flag is always true.
            	localChuongSeat.addCardToSeat((Tile)this.cards.get(i), !((Tile)this.cards.get(i)).isEmpty(), true);
            }	
            
          }
        }
}
