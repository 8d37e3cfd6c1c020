package com.ixnevan.games.songbac.baccarat.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameCardController;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;

/*
 * The two hands of the Baccarat table: the player's cards take the even places (0, 2, 4), the banker's
 * the odd ones (1, 3, 5); each hand has its point shown under it
 */
public class GameCardControllerBaccarat extends GameCardController {

	/**
	 * The index is the place: the banker's third card is place 5 and the player's is place 4.
	 */
	private static final int[] cardIds = { R.id.card_0, R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5 };

	private CardView[] cardViews;
	private TextView playerPoint;
	private TextView bankerPoint;

	public GameCardControllerBaccarat(Context context, AttributeSet attrs) throws GameException {
		super(context, attrs);
	}

	@Override
	protected final void inflateCardLayout() {
		LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(R.layout.gamecardcontroller_baccarat, this);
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
		return null;
	}

	@Override
	protected final void onViewsBound() {
		cardViews = new CardView[cardIds.length];
		for (int i = 0; i < cardIds.length; i++) {
			cardViews[i] = (CardView) findViewById(cardIds[i]);
		}
		playerPoint = (TextView) findViewById(R.id.player_point);
		bankerPoint = (TextView) findViewById(R.id.banker_point);
		// Runs last, since it needs the card views and both point views.
		clearCards();
	}

	/*
	 * Hides the cards and the points
	 */
	public final void clearCards() {
		for (int i = 0; i < cardViews.length; i++) {
			cardViews[i].clearAnimation();
			cardViews[i].setVisibility(View.INVISIBLE);
		}
		playerPoint.setVisibility(View.INVISIBLE);
		bankerPoint.setVisibility(View.INVISIBLE);
	}

	/*
	 * Shows the shoe the cards are dealt from
	 */
	public final void prepareCards(View deck, OnResultListener listener) {
		// The listener is told at once; no animation runs here.
		clearCards();
		deck.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onResult();
		}
	}

	/*
	 * Flies a card from the view to its place, face up; the listener (of a hand's second card, which the
	 * callers mark) is told when it is there
	 */
	public final void dealCard(Tile card, View from, int place, boolean secondCard, OnResultListener listener, boolean animated) {
		// place must be 0 to 5, or the array index fails.
		CardView cardView = cardViews[place];
		// The card is shown with its face before any move, so it ends in place even without
		// animation.
		cardView.setVisibility(View.VISIBLE);
		cardView.setCardState(card, false, true);
		if (!animated) {
			if (listener != null) {
				listener.onResult();
			}
			return;
		}
		int[] start = new int[2];
		from.getLocationOnScreen(start);
		int[] end = new int[2];
		cardView.getLocationOnScreen(end);
		// Starts at the offset from the source view and ends at 0: a source at (100, 50) and a
		// place at (400, 300) start the card 300 px left and 250 px up.
		TranslateAnimation move = new TranslateAnimation(start[0] - end[0], 0.0F, start[1] - end[1], 0.0F);
		move.setDuration(500L);
		// CardDealtListener accepts a null listener.
		move.setAnimationListener(new CardDealtListener(listener));
		cardView.startAnimation(move);
	}

	public final void setPlayerPoint(String point) {
		playerPoint.setText(point);
	}

	public final void setBankerPoint(String point) {
		bankerPoint.setText(point);
	}

	/*
	 * Shows the point of the player's (or the banker's) hand, fading in
	 */
	public final void showPoint(boolean player, String point, boolean animated, int duration) {
		TextView pointView = player ? playerPoint : bankerPoint;
		pointView.setText(point);
		pointView.setVisibility(View.VISIBLE);
		// Without animation the point is simply shown.
		if (animated) {
			AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
			fadeIn.setDuration(duration);
			pointView.startAnimation(fadeIn);
		}
	}
}
