/*
 * The current user's seat. It places cards as BaCaySeat does, but through addCardWithMode with
 * mode 0 and a PlayerSeatCallback, and it uses game_baicao_seat_user as its layout.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;

public class PlayerSeat extends BaCaySeat {
   public PlayerSeat(Context context) {
      super(context);
   }

   public PlayerSeat(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final synchronized void addCardToSeat(Tile card, boolean faceUp, boolean keep) {
      if(!faceUp || !card.isEmpty() && !this.hasCard(card)) {
         this.showGroup.addCardWithMode(card, faceUp, new PlayerSeatCallback(this), 0);
         if(keep) {
            this.cards.add(card);
         }

         this.decrementPending();
      }

   }

   @Override
   protected final void onRelease() {
      // Margins and rules still come from the seat number; only the layout resource is replaced
      // afterwards.
      super.onRelease();
      this.layoutResId = R.layout.game_baicao_seat_user;
   }
}
