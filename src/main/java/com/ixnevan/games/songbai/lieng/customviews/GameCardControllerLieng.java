/*
 * Lieng card layer: animates cards from the table center to seats and lays out the shared cards in
 * a row whose container is five large-card widths wide. Shown cards are kept in a map keyed by
 * tile index and label and guarded by a private lock. openCenterCards, highlightCards,
 * showAllCards and clearCards all work on that same set. openCenterCards adds cards left to right
 * and gives the completion callback only to the last one. highlightCards dims non-matching cards,
 * showAllCards undims them all, and clearCards empties both the layout and the map.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameCardController;
import com.ixnevan.customviews.base.ResultActionListener;
import com.ixnevan.customviews.game.CardResources;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;
import java.util.Hashtable;

public class GameCardControllerLieng extends GameCardController
{
  final String tag = "GameCardControllerLieng";
  /**
   * Guards cardViews and cardCenterLayout changes in add, highlight, show-all and clear.
   */
  private Object lock = new Object();
  private RelativeLayout cardCenterLayout;
  /**
   * A key present here means that tile is already on the table.
   */
  private Hashtable<String, CardView> cardViews = new Hashtable<>();

  public GameCardControllerLieng(Context context, AttributeSet attrs)
    throws GameException
  {
    super(context, attrs);
  }

  private static String cardKey(Tile card)
  {
    // Joins index and label with an underscore, e.g. index 12 and label A give 12_A; two tiles
    // with the same pair share one view.
    return card.getIndex() + "_" + card.getLabel();
  }

  private void addCard(Tile cardToAdd, ResultActionListener callback)
  {
    // A tile already shown is skipped, so a callback passed with it is never attached; this check
    // runs before the lock is taken.
    if (this.cardViews.containsKey(cardKey(cardToAdd)))
      return;
    synchronized (this.lock)
    {
      CardView cardView;
      if (callback != null)
      {
        cardView = new CardView(getContext());
        cardView.setListener(new CardCompletionListener(this, callback));
      }
      else
      {
        cardView = new CardView(getContext());
      }
      // The current count picks the slot: with card width 60 px, the third card (count 2) gets a
      // left margin of 120 px.
      int localCount = this.cardViews.size();

      RelativeLayout.LayoutParams params = CardResources.createLargeLayoutParams(getContext());
      params.setMargins(
              localCount * getResources().getDimensionPixelOffset(R.dimen.cardlarge_width),
              0, 0, 0);

      params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
      params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);

      cardView.setLayoutParams(params);
      this.cardViews.put(cardKey(cardToAdd), cardView);
      this.cardCenterLayout.addView(cardView);
      // 0 is VISIBLE, undoing the GONE that clearCards sets.
      this.cardCenterLayout.setVisibility(0);

      cardView.setCardAnimated(cardToAdd, true);
    }
  }
  @Override
  protected final AnimationSet createSendAnimation(SeatGeneral seatGeneral, int animationDuration, boolean flip)
  {
    AnimationSet animationSet = null;
    // A null seat is logged and yields null instead of an animation set.
    if (seatGeneral == null)
    {
      Logger.log("GameCardController_DUYNT", "get Animation SendingCard To Seat is Null");
    }
    else
    {
      int[] seatLocation = seatGeneral.getDefaultLocation();
      float seatX = seatLocation[0];
      float seatY = seatLocation[1];

      int[] centerLocation = getCenterCardLocation();
      float centerX = centerLocation[0];
      float centerY = centerLocation[1];

      // Moves the card from the center of the table to the seat
      TranslateAnimation translateAnimation = new TranslateAnimation(0, centerX, 0, seatX, 0, centerY, 0, seatY);

      // A duration of 0 means the resource default is used.
      if (animationDuration == 0) {
        animationDuration = getResources().getInteger(R.integer.SendingPlayingCardDuration);
      }
      translateAnimation.setDuration(animationDuration);

      // The fade lasts 200 ms and starts when the move ends, so with 300 ms of travel the card is
      // gone at 500 ms.
      AlphaAnimation showHideAnimation = new AlphaAnimation(1.0F, 0);
      showHideAnimation.setDuration(200);
      showHideAnimation.setStartOffset(animationDuration);

      // Passing false lets each animation keep its own interpolator.
      animationSet = new AnimationSet(false);
      animationSet.addAnimation(showHideAnimation);
      animationSet.addAnimation(translateAnimation);
    }
    return animationSet;
  }

  @Override
  public final void setupWindow(WindowManager windowManager)
  {
    int windowHeight = windowManager.getDefaultDisplay().getHeight();
    int sumItemHeights = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen320);

    // Vertically centers a block of dimen320 height: a 1280 px window and a 320 px block give 480.
    int defScreenY = (windowHeight - sumItemHeights) / 2;

    RelativeLayout.LayoutParams centerCardParams = new RelativeLayout.LayoutParams(-2, -2);

    // The center card and the hand row get the same layouts that onViewsBound and findViews set,
    // shifted down by defScreenY.
    centerCardParams.setMargins(0, cardStyle + defScreenY, 0, 0);

    centerCardParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

    this.centerCardView.setLayoutParams(centerCardParams);

    RelativeLayout.LayoutParams handCardParams =
            new RelativeLayout.LayoutParams((int)(5.0F * getResources().getDimension(R.dimen.cardlarge_width)), -2);

    handCardParams.setMargins(0, defScreenY + getContext().getResources().getDimensionPixelOffset(
            R.dimen.dimen116), 0, 0);

    handCardParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

    this.cardCenterLayout.setLayoutParams(handCardParams);
  }

  public final void highlightCards(Tile[] hightlightCards)
  {
    // A null array changes nothing; an empty array dims every card.
    if (hightlightCards == null) {
      return;
    }
    synchronized (this.lock)
    {
      Object keyEnumeration = this.cardViews.keys();
      // Each shown key is compared with every highlight tile's key; a match is restored to full
      // alpha, and everything else is dimmed.
      while (((Enumeration)keyEnumeration).hasMoreElements())
      {
        int i = 0;
        String key = (String)((Enumeration)keyEnumeration).nextElement();
        int matched = 0;
        while (i < hightlightCards.length)
        {
          if (((String)key).equals(cardKey(hightlightCards[i])))
          {
            matched = 1;
            break;
          }
          i++;
        }
        CardView cardView = (CardView)this.cardViews.get(key);
        if (matched == 0)
          cardView.dim();
        else
          cardView.resetAlpha();
      }
    }
  }


  public final void openCenterCards(Tile[] cards, ResultActionListener callback)
  {
    if (cards == null)
    {
      Logger.log("GameCardController_DUYNT", "openCenterCard: cards is null");
      return;
    }
    // Set once any of the cards was already shown before being added
    boolean alreadyShown = false;
    // alreadyShown must be read before addCard runs, since afterwards every key is present.
    for (int i = 0; i < cards.length; i++)
    {
      if (!alreadyShown)
      {
        alreadyShown = this.cardViews.containsKey(cardKey(cards[i]));
      }
      // Only the last card gets the callback, so one completion covers the whole batch.
      if (i == cards.length - 1)
        addCard(cards[i], callback);
      else
        addCard(cards[i], null);
    }
    // If any tile was already shown, the caller gets onCancel; when the repeat was the last tile,
    // addCard skipped it and onCancel is the only signal.
    if (alreadyShown && (callback != null)) {
      callback.onCancel();
    }
  }

  @Override
  protected final void findViews()
          throws GameException
  {
    super.findViews();
    this.cardCenterLayout = ((RelativeLayout)findViewById(R.id.showcardcenter));

    // Initial hand row sits dimen116 from the top; setupWindow later adds defScreenY to that
    // margin.
    RelativeLayout.LayoutParams mCardCenterLayoutParams =
            new RelativeLayout.LayoutParams((int)(5.0F * getResources().getDimension(R.dimen.cardlarge_width)), -2);

    mCardCenterLayoutParams.setMargins(0,
            getResources().getDimensionPixelOffset(R.dimen.dimen116), 0, 0);

    mCardCenterLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);

    this.cardCenterLayout.setLayoutParams(mCardCenterLayoutParams);
  }

  @Override
  public final void onViewsBound()
  {
    RelativeLayout.LayoutParams centerCardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    // Uses cardStyle as the top margin without the screen offset that setupWindow adds.
    centerCardParams.setMargins(0, cardStyle, 0, 0);

    centerCardParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
    this.centerCardView.setLayoutParams(centerCardParams);
  }

  @Override
  protected final int getCardStyle()
  {
    Resources resources = getContext().getResources();
    // Top margin for the center card, read from a Lieng dimension and truncated to int.
    return (int)resources.getDimension(R.dimen.lieng_centercard_margintop);
  }

  public final void showAllCards() {
    // Returns early on an empty map without taking the lock.
    if ((this.cardViews == null) || (this.cardViews.isEmpty()))
      return;
    synchronized (this.lock) {
      Enumeration<CardView> cardEnumeration = this.cardViews.elements();
      while (cardEnumeration.hasMoreElements()) {
        CardView cardView = cardEnumeration.nextElement();
        cardView.resetAlpha();
      }
    }
  }
  public final void clearCards()
  {
    synchronized (this.lock)
    {
      this.cardCenterLayout.removeAllViews();
      // 8 is GONE; clearing the map lets the same tiles be added again.
      this.cardCenterLayout.setVisibility(8);
      this.cardViews.clear();
    }
  }
}
