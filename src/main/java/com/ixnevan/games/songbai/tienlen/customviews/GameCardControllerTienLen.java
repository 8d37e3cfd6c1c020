/*
 * Manages the TienLen center card area. sendCardsToCenter builds a hidden row of large cards for
 * the played tiles and flies one temporary CardView per tile from the seat toward the center. It
 * then takes the tiles off the seat and records the row in sentCardLayouts. showSentCardRow places
 * and reveals a row, drops the oldest row once two are kept, and then calls the listener.
 * replaceCenterCards and clearCenterCards reset that list directly. The top margin cardStyle is
 * shared by every placement; setupWindow shifts it by the vertical centering offset.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameCardController;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.customviews.game.CardResources;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;

/**
 * The area contains all cards appearing on games
 * 
 */
public class GameCardControllerTienLen extends GameCardController {

	/**
	 * Rows currently added to cardContainer, oldest first. Every removal path takes a row out of
	 * both this list and cardContainer, so the two stay in step.
	 */
	ArrayList<LinearLayout> sentCardLayouts = new ArrayList<LinearLayout>();

	public GameCardControllerTienLen(Context context, AttributeSet attrs) throws GameException {
		super(context, attrs);
	}

	// Shows the row of sent cards in the center once they have arrived and drops the oldest row
	static void showSentCardRow(GameCardControllerTienLen controller, RelativeLayout.LayoutParams layoutParams,
			LinearLayout sentCardRow, OnResultListener listener) {
		// Static, so the controller is passed in. -1 is RelativeLayout.TRUE, which centers the row
		// horizontally at the cardStyle top margin.
		layoutParams.setMargins(0, controller.cardStyle, 0, 0);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		sentCardRow.setLayoutParams(layoutParams);
		sentCardRow.setVisibility(View.VISIBLE);
		// At most one row is removed per call. With rows [old, new], old loses any pending
		// animation and is removed, leaving only new.
		if (controller.sentCardLayouts.size() > 1) {
			LinearLayout oldLayout = controller.sentCardLayouts.get(0);
			oldLayout.clearAnimation();
			controller.cardContainer.removeView(oldLayout);
			controller.sentCardLayouts.remove(0);
		}
		// The listener is optional and is called after the row is visible.
		if (listener != null) {
			listener.onResult();
		}
	}

	/**
	 * For each tile, the start point depends on the seat kind: card indices for a TienLen
	 * PlayerSeat, card positions for a xam PlayerSeat, or the seat's default location for any
	 * other seat. Each card flies for half of SendCardToCenter, and its listener receives the
	 * shared row and the caller's listener.
	 */
	private void animateCardsFromSeat(Tile[] sentCard, TienlenSeat seat, int[] center,
			RelativeLayout.LayoutParams layoutParams, LinearLayout sentCardRow, OnResultListener listener) {
		for (int index = 0; index < sentCard.length; index++) {
			int[] cardPosition;
			if (seat instanceof PlayerSeat) {
				cardPosition = ((PlayerSeat) seat).getCardIndices(sentCard[index]);
			} else if (seat instanceof com.ixnevan.games.songbai.xam.customviews.PlayerSeat) {
				cardPosition = ((com.ixnevan.games.songbai.xam.customviews.PlayerSeat) seat).getCardPositions(sentCard[index]);
			} else {
				cardPosition = seat.getDefaultLocation();
			}

			// Calculate the target position
			int toX = center[0] + getResources().getDimensionPixelOffset(R.dimen.cardlarge_width) * index;
			// The target x moves one large card width per index. For example, with center x 310
			// and a width of 60, index 2 lands at 430.
			int toY = center[1];

			// Animation duration
			int duration = getResources().getInteger(R.integer.SendCardToCenter) / 2;

			// Create card view for animation
			CardView v = new CardView(getContext());
			RelativeLayout.LayoutParams params = CardResources.createLargeLayoutParams(getContext());
			// The card starts at its seat position through margins. TranslateAnimation offsets are
			// relative to the view, which is why that position is subtracted from the target.
			params.setMargins(cardPosition[0], cardPosition[1], 0, 0);
			v.setLayoutParams(params);
			v.setCard(sentCard[index]);
			// Add view as a common card
			cardContainer.addView(v);

			// Create animation
			TranslateAnimation move = new TranslateAnimation(0.0f, toX - cardPosition[0], 0.0f, toY - cardPosition[1]);
			move.setDuration(duration);
			AnimationSet moveAndDisplay = new AnimationSet(false);
			moveAndDisplay.addAnimation(move);

			// Move animation go to listener
			moveAndDisplay.setAnimationListener(new CardFlyAnimationListener(this, v, index, sentCard, layoutParams,
					sentCardRow, listener));

			// Let's fly!
			v.startAnimation(moveAndDisplay);
		}

		// This runs after every flight has started. Visible hands drop the exact tiles, while
		// other seats only lower their hidden count by the number of tiles.
		if (seat instanceof PlayerSeat) {
			((PlayerSeat) seat).removeCards(sentCard);
		} else if (seat instanceof com.ixnevan.games.songbai.xam.customviews.PlayerSeat) {
			((com.ixnevan.games.songbai.xam.customviews.PlayerSeat) seat).removeCards(sentCard);
		} else {
			seat.subtractHiddenCards(sentCard.length);
		}
	}

	/**
	 * No-op; the center cards keep the size set by CardResources.
	 */
	@Override
	protected final void applyCenterCardSize(int size) {
		// do nothing
	}

	@Override
	protected final AnimationSet createSendAnimation(SeatGeneral seat, int duration, boolean isDetect) {
		// A null seat or any seat that is not a TienlenSeat fails this instanceof test, and null
		// is returned, so callers must handle a missing animation.
		if (!(seat instanceof TienlenSeat)) {
			Logger.log("GameCardControllerTienLen_DUYNT", "getAnimationSendingCardToSeat: seat is null");
			return null;
		}

		// The animation runs from the center card location to the seat's card position.
		int[] gotos = ((TienlenSeat) seat).getCardPositions();
		float gotoX = gotos[0];
		float gotoY = gotos[1];

		int loc[] = getCenterCardLocation();
		float fromX = loc[0];
		float fromY = loc[1];
		TranslateAnimation animation = new TranslateAnimation(fromX, gotoX, fromY, gotoY);

		// A duration of 0 selects the SendingPlayingCardDuration resource.
		if (duration == 0) {
			// default
			duration = getResources().getInteger(R.integer.SendingPlayingCardDuration);

		}

		animation.setDuration(duration);

		AnimationSet set = new AnimationSet(false);

		set.addAnimation(animation);

		return set;
	}

	@Override
	public final void setupWindow(WindowManager windowManager) {
		// centerY is half the display height left over after the dimen320 area. For example, a
		// display 800 high with a 480 area gives 160.
		int centerY = (windowManager.getDefaultDisplay().getHeight() - getResources().getDimensionPixelOffset(
				R.dimen.dimen320)) / 2;
		// Set up layout depends on windows's configuration
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The offset is added to cardStyle in place, so each further call moves every later
		// placement down by centerY again.
		cardStyle = cardStyle + centerY;
		layoutParams.setMargins(0, cardStyle, 0, 0);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		centerCardView.setLayoutParams(layoutParams);
		Logger.log(getClass().getName(), "Center card margin top:" + cardStyle + centerY);
	}

	public final void sendCardsToCenter(final WindowManager windowManager, final SeatGeneral seat, final Tile[] sentCard,
			final OnResultListener listener) {
		// With a null seat or null tiles nothing changes and the listener is never called.
		if (seat == null) {
			Logger.log("GameCardControllerTienLen_DUYNT", "sendCardsToCenter: seat is null");
			return;
		}
		if (sentCard == null) {
			Logger.log("GameCardControllerTienLen_DUYNT", "sendCardsToCenter: cards are null");
			return;
		}

		// Create a container contains card which will be move
		LinearLayout sentCardRow = new LinearLayout(getContext());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		sentCardRow.setLayoutParams(layoutParams);

		// The row holds the final cards but stays GONE until it is shown after the flight.
		for (int i = 0; i < sentCard.length; i++) {
			CardView card = new CardView(getContext());
			card.setLayoutParams(CardResources.createLargeLinearLayoutParams(getContext()));
			card.setCard(sentCard[i]);
			sentCardRow.addView(card);
		}
		// Calculate the position of center
		int toX = (int) ((windowManager.getDefaultDisplay().getWidth() - sentCard.length
				* getResources().getDimension(R.dimen.cardlarge_width)) / 2);
		int toY = cardStyle;

		// Calculate animation duration
		int duration = getResources().getInteger(R.integer.SendCardToCenter);

		// Create animation for container
		AnimationSet moveAndDisplay = new AnimationSet(false);
		sentCardRow.setVisibility(View.GONE);

		// This cast throws ClassCastException for any SeatGeneral that is not a TienlenSeat.
		this.animateCardsFromSeat(sentCard, (TienlenSeat) seat, new int[] { toX, toY }, layoutParams, sentCardRow,
				listener);
		// Add the container to our container
		cardContainer.addView(sentCardRow);

		// The row is recorded before the size check below, so a previous row counts as the oldest.
		sentCardLayouts.add(sentCardRow);

		SoundPlayer.getInstance(getContext()).play(4);

		// Container go
		sentCardRow.startAnimation(moveAndDisplay);

		// Create delete animation
		AlphaAnimation delete = new AlphaAnimation(1.0f, 0.0f);
		// The fade starts after the full SendCardToCenter time, twice the flight time of each
		// card, and lasts 100 ms. It targets the oldest row only when another row exists.
		delete.setStartOffset(duration);
		delete.setDuration(100);
		delete.setAnimationListener(new CardRowAnimationListener(this));
		if (sentCardLayouts.size() > 1) {
			sentCardLayouts.get(0).startAnimation(delete);
		}
	}

	/**
	 * Shows the tiles at once, without animation, and discards every earlier row, leaving this row
	 * as the only entry. An empty array adds an empty row.
	 */
	public final void replaceCenterCards(Tile[] tiles) {
		LinearLayout layout = new LinearLayout(getContext());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, cardStyle, 0, 0);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		layout.setLayoutParams(layoutParams);
		for (int i = 0; i < tiles.length; i++) {
			CardView card = new CardView(getContext());
			card.setLayoutParams(CardResources.createLargeLinearLayoutParams(getContext()));
			card.setCard(tiles[i]);
			layout.addView(card);
		}
		if (sentCardLayouts.size() > 0) {
			for (int i = 0, n = sentCardLayouts.size(); i < n; i++) {
				LinearLayout oldLayout = sentCardLayouts.get(i);
				oldLayout.clearAnimation();
				cardContainer.removeView(oldLayout);
			}
			sentCardLayouts.clear();
		}
		sentCardLayouts.add(layout);
		this.cardContainer.addView(layout);
	}

	/**
	 * Places centerCardView at the current cardStyle, centered horizontally.
	 */
	@Override
	protected final void onViewsBound() {
		// Set up layout depends on windows's configuration
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, cardStyle, 0, 0);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		centerCardView.setLayoutParams(layoutParams);
	}

	@Override
	protected final int getCardStyle() {
		// The dimension is truncated to whole pixels.
		return (int) getContext().getResources().getDimension(R.dimen.tienlen_centercard_margintop);
	}

	/**
	 * The sound plays even when there are no rows to clear.
	 */
	public final void clearCenterCards() {
		SoundPlayer.getInstance(getContext()).play(4);
		if (!sentCardLayouts.isEmpty()) {
			for (LinearLayout oldLayout : sentCardLayouts) {
				oldLayout.clearAnimation();
				cardContainer.removeView(oldLayout);
			}
			sentCardLayouts.clear();
		}
	}
}
