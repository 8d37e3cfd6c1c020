/*
 * A table seat view that shows a player's face-down card backs in hideGroup and dealt cards in
 * showGroup, along with the name, dealer star, chip anchor and a message bubble. Each seat number
 * picks its own layout and margins in onRelease; setSeatNumber then rebuilds the views, and
 * findViews replays the saved state (pending backs, kept cards, card listener) into the new
 * groups. pendingCount2 and the backs shown in hideGroup change together under the seat's monitor:
 * incrementPending adds a back, and addCardToSeat takes one away when the card is placed. onReset
 * starts a pulsing fade on the backs, which onStart, onStop and onSeatIndexChanged halt.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.game.CardView;
import com.ixnevan.customviews.game.GameCardHideGroup;
import com.ixnevan.customviews.game.GameCardShowGroup;
import com.ixnevan.games.songbai.lieng.customviews.ChipResultCallback;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;

import java.util.ArrayList;
import java.util.Observer;

public class BaCaySeat extends LiengSeat {
   public boolean selected = false;
   /**
    * The single message bubble. While it is non-null, further showMessage calls are ignored until
    * clearMessage removes it.
    */
   private TextView messageView = null;
   /**
    * Number of card backs currently shown in hideGroup. findViews shows this many again after a
    * rebuild, and resetPending or setDisplayState(2) set it back to zero.
    */
   private int pendingCount2 = 0;
   /**
    * Cards added with keep=true. findViews adds them again face up, and hasCard and
    * markMatchingCards search them.
    */
   protected ArrayList<Tile> cards = new ArrayList<>();
   protected GameCardHideGroup hideGroup;
   private int cardCount = 0;
   /**
    * Set through setCardsOpened. When true, the name line shows the opened-cards text instead of
    * the player name.
    */
   public boolean cardsOpened = false;
   protected GameCardShowGroup showGroup;
   /**
    * The listener is remembered so that a showGroup found later by findViews also receives it.
    */
   private ChipResultCallback pendingCallback;

   public BaCaySeat(Context context) {
      super(context);
   }

   public BaCaySeat(Context context, AttributeSet attrs) {
      super(context, attrs, 0);

      // Both constructors that take attributes read the layout attribute before initView, so the
      // view is built from the chosen layout. Any failure is logged rather than thrown, which can
      // leave the seat partly built. The one-argument constructor does neither step.
      try {
         this.readLayoutAttributes(attrs, 0);
         this.initView();
      } catch (Exception e) {
         Logger.log(this.getClass().getName(), "Error:" + e.getMessage(), e);
      }

   }

   public BaCaySeat(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);

      try {
         this.readLayoutAttributes(attrs, defStyle);
         this.initView();
      } catch (Exception e) {
         Logger.log(this.getClass().getName(), "Error:" + e.getMessage(), e);
      }

   }

   private void readLayoutAttributes(AttributeSet attrs, int defStyle) {
      // Attribute index 0 gives the layout resource, with game_bacay_seat_0 as the fallback. The
      // TypedArray has to be recycled after use.
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, defStyle, 0);
      this.layoutResId = array.getResourceId(0, R.layout.game_bacay_seat_0);
      array.recycle();
   }

   @Override
   public final void resetCards() {
      // Zeroes the pending backs first, then clears the shown and kept cards.
      this.resetPending();
      this.clearCards();
   }

   @Override
   public final void decrementPending() {
      // Uses the same monitor as incrementPending, resetPending and the synchronized
      // addCardToSeat, so the count and the shown backs always move together.
      synchronized(this) {
         --this.pendingCount2;
         this.hideGroup.hideLastCard();
      }
   }

   @Override
   public final ArrayList<Tile> getCards() {
      return this.cards;
   }

   @Override
   public final void revealCards() {
      // A null or empty list does nothing, and a card whose view is no longer in showGroup is
      // skipped.
      if(this.cards != null && !this.cards.isEmpty()) {

         for(int i = 0; i < this.cards.size(); ++i) {
            CardView cardView = this.showGroup.findCardView((Tile)this.cards.get(i));
            if(cardView != null) {
               cardView.resetAlpha();
            }
         }

      }
   }

   @Override
   public final void clearCards() {
      this.showGroup.clearCards();
      this.cards.clear();
   }

   @Override
   public final int[] getChipLocation() {
      // Starts from playerLayout's screen position and shifts it per seat, so chips land beside
      // the player. For example, seat 3 moves right by dimen45 and up by dimen19. A seat number
      // outside 0 to 8 returns the position unshifted.
      int[] location = new int[]{0, 0};
      this.playerLayout.getLocationOnScreen(location);
      switch(this.seatNumber) {
      case 0:
         location[1] += this.getResources().getDimensionPixelOffset(R.dimen.dimen70);
         break;
      case 1:
         location[0] += this.getResources().getDimensionPixelOffset(R.dimen.dimen67);
         location[1] += this.getResources().getDimensionPixelOffset(R.dimen.dimen77);
         break;
      case 2:
         location[0] += this.getResources().getDimensionPixelOffset(R.dimen.dimen67);
         location[1] -= this.getResources().getDimensionPixelOffset(R.dimen.dimen7);
         break;
      case 3:
         location[0] += this.getResources().getDimensionPixelOffset(R.dimen.dimen45);
         location[1] -= this.getResources().getDimensionPixelOffset(R.dimen.dimen19);
         break;
      case 4:
         location[0] += this.getResources().getDimensionPixelOffset(R.dimen.dimen5);
         location[1] -= this.getResources().getDimensionPixelOffset(R.dimen.dimen19);
         break;
      case 5:
         location[0] -= this.getResources().getDimensionPixelOffset(R.dimen.dimen34);
         location[1] -= this.getResources().getDimensionPixelOffset(R.dimen.dimen19);
         break;
      case 6:
         location[0] -= this.getResources().getDimensionPixelOffset(R.dimen.dimen56);
         location[1] -= this.getResources().getDimensionPixelOffset(R.dimen.dimen7);
         break;
      case 7:
         location[0] -= this.getResources().getDimensionPixelOffset(R.dimen.dimen56);
         location[1] += this.getResources().getDimensionPixelOffset(R.dimen.dimen77);
         break;
      case 8:
         location[0] += this.getResources().getDimensionPixelOffset(R.dimen.dimen10);
         location[1] += this.getResources().getDimensionPixelOffset(R.dimen.dimen70);
      }

      return location;
   }

   @Override
   public final int[] getCardShowPosition() {
      return this.showGroup.getLastCardLocation();
   }

   public final void resetCards2() {
      // Unlike resetCards, this leaves pendingCount2 as it is, so a later findViews still shows
      // that many backs again.
      this.hideGroup.resetCards();
      this.showGroup.clearCards();
      this.cards.clear();
   }

   public final void revealCards2() {
      this.showGroup.revealCards();
   }

   public final GameCardShowGroup getShowGroup() {
      return this.showGroup;
   }

   @Override
   public final void setDisplayState(int state) {
      super.setDisplayState(state);
      // State 1 only stops the progress timer. State 2 also wipes the backs, the shown and kept
      // cards, and the pending count. Other states rely on the superclass alone. The null checks
      // allow a call before findViews has found the groups.
      switch(state) {
      case 1:
         this.progressView.stop();
         break;
      case 2:
         this.progressView.stop();
         if(this.hideGroup != null) {
            this.hideGroup.resetCards();
         }

         if(this.showGroup != null) {
            this.showGroup.clearCards();
         }

         this.cards.clear();
         synchronized(this) {
            this.pendingCount2 = 0;
         }
      }

   }

   @Override
   public final void setCardListener(ChipResultCallback callback) {
      // Stored even when showGroup does not exist yet, so findViews can apply it later.
      this.pendingCallback = callback;
      if(this.showGroup != null) {
         this.showGroup.setListener(callback);
      }

   }

   @Override
   public final void addCard(Tile card, boolean faceUp, boolean keep) {
      this.addCardToSeat(card, faceUp, keep);
   }

   @Override
   public final void showMessage(String message) {
      // Only the first non-empty message is shown; later ones are dropped until clearMessage runs.
      if(message != null && !message.equals("") && this.messageView == null) {
         this.messageView = this.createMessageView(message);
         this.addView(this.messageView);
      }

   }

   @Override
   public final void addObserver(Observer observer) {
      this.progressView.addObserver(observer);
   }

   public final void setCardsOpened(boolean opened) {
      this.cardsOpened = opened;
      // When the cards are not opened, the name line falls back to white text: five asterisks if
      // AppConfig.hidePlayerNames is set, otherwise the player's name.
      if(this.cardsOpened) {
         this.nameText.setText(Html.fromHtml("<font color=\"#ffff00\">" + StringUtils.getCardsOpenedText(this.getContext()) + "</font>"));
      } else if(AppConfig.hidePlayerNames) {
         TextView nameView = this.nameText;
         StringBuilder builder = (new StringBuilder("<font color=\"#ffffff\">")).append("*****</font>");
         ExpiringItem player = this.player;
         nameView.setText(Html.fromHtml(builder.toString()));
      } else {
         this.nameText.setText(Html.fromHtml("<font color=\"#ffffff\">" + this.player.name + "</font>"));
      }

   }

   @Override
   public final void markMatchingCards(Tile[] matches) {
      // Each kept card is compared by toKey against every entry in matches. A card found there is
      // restored to full alpha, and any other card is dimmed. Example: kept cards A and B with
      // matches holding only B dim A and restore B. An empty matches array dims every kept card.
      for(int i = 0; i < this.cards.size(); ++i) {
         String code = ((Tile)this.cards.get(i)).toKey();
         boolean notFound = false;
         int j = 0;

         boolean found;
         while(true) {
            found = notFound;
            if(j >= matches.length) {
               break;
            }

            if(code.equals(matches[j].toKey())) {
               found = true;
               break;
            }

            ++j;
         }

         CardView cardView = this.showGroup.findCardView((Tile)this.cards.get(i));
         if(cardView != null) {
            if(!found) {
               cardView.dim();
            } else {
               cardView.resetAlpha();
            }
         }
      }

   }

   @Override
   public final boolean hasCard(Tile card) {
      // A linear scan using Tile.matches. It returns false for a null or empty list and true at
      // the first match.
      boolean result = false;
      if(this.cards != null && this.cards.size() != 0) {
         int i = 0;

         while(true) {
            if(i < this.cards.size()) {
               if(!card.matches((Tile)this.cards.get(i))) {
                  ++i;
                  continue;
               }

               result = true;
            }

            return result;
         }
      } else {
         return result;
      }
   }

   @Override
   protected final int[] computeMessagePosition(int width, int height) {
      int[] position;
      // Seats 1, 2, 3 and 8 place the message at the player's location relative to this seat, with
      // its bottom aligned to the bottom of the player background. Example: player at (100, 300),
      // seat at (80, 200), background height 60 and message height 20 give (20, 140). Other seats
      // use the superclass rule.
      if(this.seatNumber != 1 && this.seatNumber != 2 && this.seatNumber != 3 && this.seatNumber != 8) {
         position = super.computeMessagePosition(width, height);
      } else {
         position = this.getPlayerScreenLocation();
         int[] seatLocation = new int[2];
         this.getLocationOnScreen(seatLocation);
         position[0] -= seatLocation[0];
         position[1] -= seatLocation[1];
         position = new int[]{position[0], position[1] + this.getResources().getDimensionPixelOffset(R.dimen.player_background_height) - height};
      }

      return position;
   }

   public final void clearMessage() {
      if(this.messageView != null) {
         this.removeView(this.messageView);
      }

      // Setting messageView to null lets showMessage add a new bubble.
      this.messageView = null;
   }

   @Override
   public final void setSeatNumber(int seatNumber) {
      super.setSeatNumber(seatNumber);
      // onRelease must come first, because it picks layoutResId and layoutParams for the new seat
      // number, which initView and setLayoutParams then use.
      this.onRelease();
      this.initView();
      this.setLayoutParams(this.layoutParams);
      // The avatar click handler is attached only when an avatarListener is set.
      if(this.avatarListener != null) {
         this.avatarView.setOnClickListener(new SeatClickListener(this));
      }

   }

   @Override
   public synchronized void addCardToSeat(Tile card, boolean faceUp, boolean keep) {
      // Face-down cards are always placed. A face-up card is placed only if it is non-empty and
      // not already kept, so a repeated face-up card is dropped and the pending count stays the
      // same. Each placed card removes one back through decrementPending.
      if(!faceUp || !card.isEmpty() && !this.hasCard(card)) {
         this.showGroup.addCard(card, faceUp, new NoOpSeatCallback(this));
         // Only kept cards are restored by findViews and found by hasCard.
         if(keep) {
            this.cards.add(card);
         }

         this.decrementPending();
      }

   }

   @Override
   public final void removeObserver(Observer observer) {
      this.progressView.deleteObserver(observer);
   }

   @Override
   public final void incrementPending() {
      synchronized(this) {
         // Each call shows one more back, and addCardToSeat later removes it.
         ++this.pendingCount2;
         this.hideGroup.showNextCard();
      }
   }

   @Override
   public final void onSeatIndexChanged(int index) {
      // Sets isDisabled so the fade listeners stop restarting the pulse on the backs.
      this.progressView.startFrom(index);
      this.isDisabled = true;
      this.hideGroup.clearAnimation();
   }

   @Override
   public final void setStatusText(String text) {
      // Overrides the name line in fixed yellow; setCardsOpened or setDealer(true) set the name
      // again.
      this.nameText.setText(text);
      this.nameText.setTextColor(Color.parseColor("#FFFF00"));
   }

   @Override
   public final void setDealer(boolean dealer) {
      super.setDealer(dealer);
      // Only becoming the dealer resets the name line; passing false leaves the text unchanged.
      if(dealer) {
         if(AppConfig.hidePlayerNames) {
            TextView nameView = this.nameText;
            StringBuilder builder = (new StringBuilder("<font color=\"#ffffff\">")).append("*****</font>");
            ExpiringItem player = this.player;
            nameView.setText(Html.fromHtml(builder.toString()));
         } else {
            this.nameText.setText(Html.fromHtml("<font color=\"#ffffff\">" + this.player.name + "</font>"));
         }
      }

   }

   @Override
   protected final void findViews() {
      // The order matters: the groups have to be found before the stored listener, the pending
      // backs and the kept cards are replayed into them. Kept cards always return face up.
      super.findViews();
      this.hideGroup = (GameCardHideGroup)this.findViewById(R.id.cardhidegroup);
      this.showGroup = (GameCardShowGroup)this.findViewById(R.id.cardshowgroup);
      if(this.pendingCallback != null) {
         this.showGroup.setListener(this.pendingCallback);
      }

      if(this.player != null) {
         super.updateView();
      }

      synchronized(this) {

         for(int i = 0; i < this.pendingCount2; ++i) {
            this.hideGroup.showNextCard();
         }
      }

      int size = this.cards.size();

      for(int i = 0; i < size; ++i) {
         this.showGroup.addCard((Tile)this.cards.get(i), true, new NoOpSeatCallback(this));
      }

      this.dealerView.setImageResource(R.drawable.star);
   }

   @Override
   public final void onReset() {
      super.onReset();
      // The animations are built once and reused. The 1.0 to 0.3 fade ends by starting the 0.3 to
      // 1.0 fade, which ends by starting the first again, so the backs pulse in 300 ms steps until
      // isDisabled is set.
      if(this.fadeInAnimation == null) {
         this.fadeInAnimation = new AlphaAnimation(1.0F, 0.3F);
         this.fadeInAnimation.setDuration(300L);
         this.fadeInAnimation.setAnimationListener(new FadeOutEndListener(this));
         this.fadeOutAnimation = new AlphaAnimation(0.3F, 1.0F);
         this.fadeOutAnimation.setDuration(300L);
         this.fadeOutAnimation.setAnimationListener(new FadeInEndListener(this));
      }

      // Clearing isDisabled lets the fade listeners keep the loop running.
      this.isDisabled = false;
      this.hideGroup.startAnimation(this.fadeInAnimation);
   }

   @Override
   protected void onRelease() {
      // Wrap-content params. Rules 9 and 10 are ALIGN_PARENT_LEFT and ALIGN_PARENT_TOP, so every
      // seat except 4 is placed by its left and top margins.
      this.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
      if(this.seatNumber != 4) {
         this.layoutParams.addRule(9, -1);
         this.layoutParams.addRule(10, -1);
      }

      int topMargin = 0;
      int leftMargin = 0;
      switch(this.seatNumber) {
      case 0:
         this.layoutResId = R.layout.game_bacay_seat_0;
         leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen64);
         break;
      case 1:
         this.layoutResId = R.layout.game_bacay_seat_1;
         topMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen44);
         break;
      case 2:
         this.layoutResId = R.layout.game_bacay_seat_2;
         topMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen150);
         break;
      case 3:
         this.layoutResId = R.layout.game_bacay_seat_3;
         topMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen173);
         leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen80);
         break;
      case 4:
         this.layoutResId = R.layout.game_bacay_seat_4;
         // Seat 4 is pinned with ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL instead of margins.
         this.layoutParams.addRule(12, -1);
         this.layoutParams.addRule(14, -1);
         break;
      case 5:
         this.layoutResId = R.layout.game_bacay_seat_5;
         topMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen173);
         leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen260);
         break;
      case 6:
         this.layoutResId = R.layout.game_bacay_seat_6;
         topMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen150);
         leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen340);
         break;
      case 7:
         this.layoutResId = R.layout.game_bacay_seat_7;
         leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen340);
         topMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen44);
         break;
      case 8:
         this.layoutResId = R.layout.game_bacay_seat_8;
         leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen277);
         break;
      default:
         // An unknown seat number keeps the current layoutResId and gets zero margins.
         topMargin = 0;
         leftMargin = 0;
      }

      this.layoutParams.setMargins(leftMargin, topMargin, 0, 0);
   }

   @Override
   public final void onStart() {
      // Runs the progress timer and stops the pulse on the backs.
      this.progressView.start();
      this.isDisabled = true;
      this.hideGroup.clearAnimation();
   }

   @Override
   public final void onStop() {
      this.progressView.stop();
      this.isDisabled = true;
      this.hideGroup.clearAnimation();
   }

   @Override
   public final int[] getDefaultLocation() {
      // The screen location of the next back in hideGroup.
      return this.hideGroup.getNextCardLocation();
   }

   @Override
   public final void resetPending() {
      synchronized(this) {
         // Zeroes the count and the shown backs together.
         this.pendingCount2 = 0;
         this.hideGroup.resetCards();
      }
   }
}
