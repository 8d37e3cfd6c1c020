package com.ixnevan.games.songbac.poker3cards.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameCardController;
import com.ixnevan.customviews.base.OnFinishListener;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.games.songbai.lieng.customviews.ChipResultCallback;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;

import java.util.ArrayList;

/*
 * The hands of the Poker 3 cards table, one for each of its six seats: hand 0 is the banker's, hands 1 to 3
 * are also the players' slots; each hand has three card places. Cards fly from the deck in the middle to their place.
 */
public class GameCardControllerPoker3Cards extends GameCardController {

	/** the layer the flying cards and the texts are drawn on */
	public RelativeLayout cardWrapper;
	/** the views of the hands, by hand number */
	public ArrayList<View> slotViews;
	/** the card places of a hand */
	public static final int[] cardIds = { R.id.card_0, R.id.card_1, R.id.card_2 };
	/** told when the user taps a card of the active hand */
	public ChipResultCallback cardClickListener;
	/** the hand the user's cards are in */
	public int activeIndex = -1;

	/** the cards placed, by hand number */
	private ArrayList<ArrayList<Tile>> handCards;

	public GameCardControllerPoker3Cards(Context context, AttributeSet attrs) throws GameException {
		super(context, attrs);
	}

	@Override
	protected final void inflateCardLayout() {
		LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(R.layout.gamecardcontroller_poker3cards, this);
	}

	@Override
	protected final int getCardStyle() {
		return 1;
	}

	@Override
	public final void setupWindow(WindowManager wm) {
		placeCenterCard(wm);
	}

	@Override
	protected final AnimationSet createSendAnimation(SeatGeneral to, int sendingDuration, boolean switchingCardFace) {
		// This table builds its card flights in dealCard, from the deck to a card place.
		return null;
	}

	@Override
	protected final void onViewsBound() {
		// Flying cards and texts are drawn on the base class's cardContainer.
		cardWrapper = cardContainer;
		// A hand's position in this list is its hand number, 0 to 5.
		slotViews = new ArrayList<View>();
		slotViews.add(findViewById(R.id.hand_0));
		slotViews.add(findViewById(R.id.hand_1));
		slotViews.add(findViewById(R.id.hand_2));
		slotViews.add(findViewById(R.id.hand_3));
		slotViews.add(findViewById(R.id.hand_4));
		slotViews.add(findViewById(R.id.hand_5));
		// One list of cards per hand. They are built before resetCards, which reads every hand's
		// list.
		handCards = new ArrayList<ArrayList<Tile>>();
		for (int i = 0; i < slotViews.size(); i++) {
			handCards.add(new ArrayList<Tile>());
		}
		// The table starts with every card place hidden.
		resetCards();
	}

	/*
	 * The user's cards are those of the hand of the user's seat
	 */
	public final void assignSeat(int hand) {
		activeIndex = hand;
	}

	public final ArrayList<Tile> getCards() {
		// Outside the range, including -1 before assignSeat, a fresh empty list is returned, so
		// anything added to it is lost.
		return activeIndex >= 0 && activeIndex < handCards.size() ? handCards.get(activeIndex) : new ArrayList<Tile>();
	}

	/*
	 * Flies a card from the deck to its place in the hand, face up or down
	 */
	public final void dealCard(Tile card, int hand, int place, boolean faceUp, boolean animated, OnFinishListener listener) throws GameException {
		// Only the hand is checked. On the animated path, place must also be 0 to 2, or cardIds
		// throws.
		if (hand < 0 || hand >= slotViews.size()) {
			throw new GameException("No hand " + hand);
		}
		ImageView movingCard = new ImageView(getContext());
		movingCard.setImageResource(R.drawable.game_card_hide_m);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				getResources().getDimensionPixelOffset(R.dimen.cardmed_width),
				getResources().getDimensionPixelOffset(R.dimen.cardmed_height));
		// The card starts over the deck. The deck's screen position minus the wrapper's gives its
		// margins inside the wrapper. For example, a deck at (500, 300) and a wrapper at (0, 50)
		// give margins 500 and 250.
		int[] from = new int[2];
		centerCardView.getLocationOnScreen(from);
		int[] wrapper = new int[2];
		cardWrapper.getLocationOnScreen(wrapper);
		params.setMargins(from[0] - wrapper[0], from[1] - wrapper[1], 0, 0);
		movingCard.setLayoutParams(params);
		// Without animation, the card is placed at once and the listener is told right away. The
		// moving card is not added to cardWrapper here.
		if (!animated) {
			placeCard(card, hand, place, movingCard, faceUp);
			if (listener != null) {
				listener.onFinish();
			}
			return;
		}
		View target = slotViews.get(hand).findViewById(cardIds[place]);
		int[] to = new int[2];
		target.getLocationOnScreen(to);
		// These are screen offsets between the top-left corners of the deck and the place. For
		// example, a deck at (500, 300) and a place at (120, 600) give a move of (-380, 300).
		TranslateAnimation move = new TranslateAnimation(0.0F, to[0] - from[0], 0.0F, to[1] - from[1]);
		move.setDuration(400L);
		// The listener is handed the same values that placeCard takes, plus the finish listener.
		move.setAnimationListener(new CardMoveListener(this, card, hand, place, movingCard, faceUp, listener));
		// The card is added before the animation starts, so it is on screen for the whole flight.
		cardWrapper.addView(movingCard);
		movingCard.startAnimation(move);
	}

	/*
	 * Puts the card in its place once it has flown there; the user taps the cards of the active hand to open them
	 */
	public final void placeCard(Tile card, int hand, int place, View movingCard, boolean faceUp) {
		ArrayList<Tile> cards = handCards.get(hand);
		// Missing places are padded with null, so a later place can be filled first. For example,
		// place 2 in an empty hand gives [null, null, card]; refreshLayout treats null as empty.
		while (cards.size() <= place) {
			cards.add(null);
		}
		cards.set(place, card);
		// The reveal is posted to the handler, so it runs later and not inside this call.
		handler.post(new CardRevealRunnable(this, movingCard, hand, place, card, faceUp));
	}

	/*
	 * Opens all the cards of a hand
	 */
	public final void showCards(Tile[] cards, int hand, boolean animated) throws GameException {
		if (hand < 0 || hand >= slotViews.size()) {
			throw new GameException("No hand " + hand);
		}
		ArrayList<Tile> placed = handCards.get(hand);
		// The hand's record is replaced by the cards shown.
		placed.clear();
		// Cards beyond the three places are ignored. With fewer cards, the later places keep
		// whatever they showed.
		for (int i = 0; i < cards.length && i < cardIds.length; i++) {
			placed.add(cards[i]);
			CardView cardView = (CardView) slotViews.get(hand).findViewById(cardIds[i]);
			// Made visible here because refreshLayout may have hidden an empty place.
			cardView.setVisibility(View.VISIBLE);
			cardView.setCardState(cards[i], animated, true);
		}
	}

	/*
	 * A text (the rank of the hand) over the hand, fading out
	 */
	public final void showHandText(int hand, String text) {
		// Hands out of range are ignored, whereas dealCard throws for them.
		if (hand >= 0 && hand < slotViews.size()) {
			showText(text, slotViews.get(hand));
		}
	}

	/*
	 * The result of the user's bet on a hand
	 */
	public final void showBetResult(String handName, String betLabel) {
		showText(handName + " " + betLabel, cardWrapper);
	}

	public final void highlightSlot(Integer hand) {
		// A null or out-of-range hand does nothing.
		if (hand == null || hand < 0 || hand >= slotViews.size()) {
			return;
		}
		AlphaAnimation blink = new AlphaAnimation(1.0F, 0.3F);
		blink.setDuration(300L);
		// It runs 6 times at 300 ms each: three fades to 0.3 and back, about 1.8 s in all, ending
		// fully shown.
		blink.setRepeatMode(Animation.REVERSE);
		blink.setRepeatCount(5);
		slotViews.get(hand).startAnimation(blink);
	}

	/*
	 * Shows the card places that hold a card and hides the others
	 */
	public final void refreshLayout() {
		for (int hand = 0; hand < slotViews.size(); hand++) {
			ArrayList<Tile> cards = handCards.get(hand);
			for (int place = 0; place < cardIds.length; place++) {
				// INVISIBLE rather than GONE keeps the space, so the other places do not shift.
				boolean placed = place < cards.size() && cards.get(place) != null;
				slotViews.get(hand).findViewById(cardIds[place]).setVisibility(placed ? View.VISIBLE : View.INVISIBLE);
			}
		}
	}

	/*
	 * Takes the cards off the hands
	 */
	public final void resetCards() {
		for (int hand = 0; hand < slotViews.size(); hand++) {
			handCards.get(hand).clear();
			// This also stops a blink started by highlightSlot.
			slotViews.get(hand).clearAnimation();
		}
		refreshLayout();
	}

	/*
	 * Takes every card off the table, the flying ones too
	 */
	public final void clearCards() {
		// Removes the cards still flying and the texts still fading, then empties the hands.
		cardWrapper.removeAllViews();
		resetCards();
	}

	private void showText(String text, View anchor) {
		TextView textView = new TextView(getContext());
		textView.setText(text);
		textView.setTextColor(Color.YELLOW);
		textView.setGravity(Gravity.CENTER);
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		int[] wrapper = new int[2];
		cardWrapper.getLocationOnScreen(wrapper);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(anchor.getWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The text is as wide as the anchor and starts halfway down it. For example, an anchor at
		// y 400 that is 120 high, with the wrapper at y 50, gives a top margin of 410.
		params.setMargins(location[0] - wrapper[0], location[1] - wrapper[1] + anchor.getHeight() / 2, 0, 0);
		textView.setLayoutParams(params);
		AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setDuration(1000L);
		// The text stays fully shown for 2 s, then fades over 1 s, 3 s in all.
		fadeOut.setStartOffset(2000L);
		fadeOut.setAnimationListener(new TextFadeListener(this, textView));
		cardWrapper.addView(textView);
		textView.startAnimation(fadeOut);
	}
}
