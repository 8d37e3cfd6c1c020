/*
 * Moves Phom playing cards between seats on screen and lays out the centre card and its selection
 * indicator. sendCard and sendCardAnimated both go through dispatchCard. dispatchCard takes a card
 * out of a source seat row and then either puts it straight into the target row or moves a
 * temporary CardView across cardContainer, handing it to SendCardAnimationListener.
 * createSendAnimation builds the translate between a seat and the centre-card point, adding a zoom
 * for the owner's multi-card sends. findViews creates the indicator; onViewsBound and setupWindow
 * size it and the centre card, and setupWindow also adds a vertical offset taken from the display
 * height.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameCardController;
import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.customviews.game.CardResources;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.sound.SoundPlayer;

public class GameCardControllerPhom extends GameCardController {
	ImageView selectIndicator;
	OnCompleteListener callback;
	/**
	 * Null seats or a null card return before any sound or change. Both screen positions are read
	 * before the card leaves its source row, so findCardLocation still finds it there.
	 */
	private void dispatchCard(final PhomSeat from, int fromRowIndex, final PhomSeat to, final Tile card, final int toRowIndex,
			final MessageListener messageListener, boolean isAnimated) throws GameException {
		if (from == null || to == null) {
			Logger.log("GameCardControllerPhom_DUYNT", "return at sendCard because " + ((from == null) ? "from == null" : (" " + ((to == null) ? "to == null" : ""))));
			return;
		}
		if (card == null) {
			Logger.log("GameCardControllerPhom_DUYNT", "sendCard: card is null");
			return;
		}
		// The sound plays for every send with non-null seats and card, including animated ones
		// that return early further down.
		SoundPlayer.getInstance(getContext()).play(4);
		int[] startLocs = from.findCardLocation(card);
		int[] endLocs = to.getRowLocation(toRowIndex);
		// A failed removal is only logged, so the card is still sent to the target.
		try {
			from.removeCardFromRow(card, fromRowIndex);
		} catch (GameException ex) {
			Logger.log("GameCardControllerPhom_DUYNT", "Error:" + ex.getMessage(), ex);
		}
		// Without animation the card goes into the target row at once, and the listener gets the
		// target player's name synchronously.
		if (!isAnimated) {
			try {
				to.addCardsToRow(new Tile[] { card }, toRowIndex);
			} catch (GameException ex) {
				Logger.log("GameCardControllerPhom_DUYNT", "Error@sendCard:" + ex.getMessage(), ex);
			}
			if (messageListener != null)
				messageListener.onMessage(to.player.name);
			return;
		}
		// The seats' own rows are not animated; a separate medium-sized CardView showing the card
		// is what moves.
		final CardView pbc = new CardView(getContext());
		pbc.setLayoutParams(CardResources.createMediumLayoutParams(getContext()));
		pbc.setCard(card);
		// If the card has no location in its source row, the move starts from the seat's hand
		// position instead.
		if (startLocs == null)
			startLocs = from.getHandCardLocation();
		// With either end unknown the method returns before the moving view is added, so nothing
		// moves on screen and the listener is not called here.
		if (endLocs == null || startLocs == null) {
			Logger.log("GameCardControllerPhom_DUYNT", "return at sendCard because " + ((endLocs == null) ? "endLocs" : "startLocs"));
			return;
		}
		// startLocs and endLocs are used as x/y pairs. The animation listener is given the target
		// seat, the card, the row index and messageListener.
		final TranslateAnimation translateAnimation = new TranslateAnimation(startLocs[0], endLocs[0], startLocs[1], endLocs[1]);
		translateAnimation.setAnimationListener(new SendCardAnimationListener(this, pbc, to, card, toRowIndex,
				messageListener));
		translateAnimation.setDuration(getResources().getInteger(
				R.integer.phom_thoi_gian_danh_bai));
		// The view must be added to cardContainer before startAnimation, or it would not be drawn.
		cardContainer.addView(pbc);
		pbc.startAnimation(translateAnimation);
	}

	/**
	 * Returns null for seats that are not a PhomSeat. For the owning PlayerSeat the seat point is
	 * its row -1 location. For every other seat it is a small card centred in the seat background.
	 */
	@Override
	protected final AnimationSet createSendAnimation(SeatGeneral seat, int duration, boolean isMultiCards) {
		if (!(seat instanceof PhomSeat)) {
			Logger.log("GameCardControllerPhom_DUYNT", "seat is not instance of PhomSeat");
			return null;
		}
		PhomSeat pbs = (PhomSeat) seat;

		int[] startLocs = new int[2];
		if (pbs instanceof PlayerSeat && pbs.isOwner()) {
			PlayerSeat ps = (PlayerSeat) pbs;
			// If getRowLocation throws, startLocs keeps its zeroed array and the seat point is (0,
			// 0).
			try {
				startLocs = ps.getRowLocation(-1);
			} catch (GameException e) {
			}
		} else {
			int[] backgroundLocation = pbs.getBackgroundScreenLocation();
			// This centres a small card in the player background; for example, a 100-pixel
			// background and a 40-pixel card add (100-40)/2 = 30.
			startLocs[0] = backgroundLocation[0] + (getResources().getDimensionPixelOffset(R.dimen.player_background_width) - getResources().getDimensionPixelOffset(R.dimen.cardsmall_width)) / 2;
			startLocs[1] = backgroundLocation[1] + (getResources().getDimensionPixelOffset(R.dimen.player_background_height) - getResources().getDimensionPixelOffset(R.dimen.cardsmall_height)) / 2;
		}
		float xa = startLocs[0];
		float ya = startLocs[1];
		int[] locations = getCenterCardLocation();
		float xb = locations[0];
		float yb = locations[1];

		// Ratio of medium to large card size; for example, widths 60 and 80 give 0.75.
		float scaleX = getResources().getDimension(R.dimen.cardmed_width) / getResources().getDimension(R.dimen.cardlarge_width);
		float scaleY = getResources().getDimension(R.dimen.cardmed_height) / getResources().getDimension(R.dimen.cardlarge_height);
		// Multi-card sends divide the centre point by the ratio, so xb 300 at 0.75 becomes 400.
		// This applies to any seat, while the zoom below is added only for the owner.
		if (isMultiCards) {// this is multicard -> need scale
			xb /= scaleX;
			yb /= scaleY;
		}
		// Runs from the centre-card point (xb, yb) to the seat point (xa, ya), in absolute pixels.
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, xb, Animation.ABSOLUTE, xa, Animation.ABSOLUTE, yb, Animation.ABSOLUTE, ya);
		// A duration of zero means the SendingPlayingCardDuration resource is used.
		if (duration == 0) {
			duration = getResources().getInteger(R.integer.SendingPlayingCardDuration);
		}
		translateAnimation.setDuration(duration);
		ScaleAnimation zoom = new ScaleAnimation(scaleX, 1, scaleX, 1);
		zoom.setDuration(duration);
		// Passing true makes the translate and the zoom share one interpolator.
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(translateAnimation);
		if (seat.isOwner() && isMultiCards)
			animationSet.addAnimation(zoom);
		return animationSet;
	}

	public GameCardControllerPhom(Context context, AttributeSet attrs)throws GameException {
		super(context, attrs);
	}

	/**
	 * Uses the same sizes as onViewsBound plus the top offset. It also gives the indicator its
	 * click listener, blank image and animated background; showSelectIndicator relies on that
	 * background.
	 */
	@Override
	public final void setupWindow(WindowManager windowManager) {
		// Centres a block of height dimen320 vertically; for example, a display height of 800 and
		// dimen320 of 480 give (800-480)/2 = 160.
		int top = (windowManager.getDefaultDisplay().getHeight() - getResources().getDimensionPixelOffset(R.dimen.dimen320)) / 2;
		LayoutParams centerCardLp = new LayoutParams(getResources().getDimensionPixelOffset(R.dimen.cardmed_width), getResources().getDimensionPixelOffset(R.dimen.cardmed_height));
		centerCardLp.setMargins(0, cardStyle + top, 0, 0);
		centerCardLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		this.centerCardView.setLayoutParams(centerCardLp);

		LayoutParams selectIndicatorLp = new LayoutParams(getResources().getDimensionPixelOffset(R.dimen.card_select_indicator_med_width), getResources().getDimensionPixelOffset(R.dimen.card_select_indicator_med_height));
		// The indicator sits dimen12 above the centre card's top margin.
		selectIndicatorLp.setMargins(0, top + cardStyle - getResources().getDimensionPixelOffset(R.dimen.dimen12), 0, 0);
		selectIndicatorLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		this.selectIndicator.setLayoutParams(selectIndicatorLp);
		this.selectIndicator.setVisibility(View.INVISIBLE);
		this.selectIndicator.setOnClickListener(new WindowSelectIndicatorClickListener(this));
		this.selectIndicator.setImageResource(R.drawable.blank);
		this.selectIndicator.setBackgroundResource(R.anim.card_select_indicator_medium);
	}

	public final void sendCard(PhomSeat from, int fromRowIndex, PhomSeat to, Tile card, int toRowIndex, MessageListener listener, boolean isAnimated) throws GameException {
		dispatchCard(from, fromRowIndex, to, card, toRowIndex, listener, isAnimated);
	}

	/**
	 * Always animated, from source row -1 into target row 1.
	 */
	public final void sendCardAnimated(PhomSeat from, PhomSeat to, Tile card, MessageListener listener) throws GameException {
		dispatchCard(from, -1, to, card, 1, listener, true);
	}

	public final void setCallback(OnCompleteListener callback) {
		this.callback = callback;
	}

	/**
	 * The indicator is created and added with wrap-content size before the base findViews runs.
	 * centerCardView is configured only after that call. Both views get a
	 * SelectIndicatorClickListener.
	 */
	@Override
	protected final void findViews() throws GameException {
		this.selectIndicator = new ImageView(getContext());
		LayoutParams selectIndicatorLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		selectIndicatorLp.setMargins(0, cardStyle - getResources().getDimensionPixelOffset(R.dimen.dimen12), 0, 0);
		selectIndicatorLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		this.selectIndicator.setLayoutParams(selectIndicatorLp);
		this.selectIndicator.setVisibility(View.INVISIBLE);
		this.selectIndicator.setOnClickListener(new SelectIndicatorClickListener(this));
		this.selectIndicator.setImageResource(R.drawable.game_card_select_indicator_med_1);
		addView(this.selectIndicator);

		super.findViews();
		this.centerCardView.setImageResource(R.drawable.game_card_hide_m);
		this.centerCardView.setOnClickListener(new SelectIndicatorClickListener(this));
	}

	/**
	 * Showing casts the background to AnimationDrawable and starts it, so it needs the background
	 * set in setupWindow.
	 */
	public final void showSelectIndicator(boolean isShow) {
		if (isShow) {
			this.selectIndicator.setVisibility(View.VISIBLE);
			((AnimationDrawable) this.selectIndicator.getBackground()).start();
		} else
			this.selectIndicator.setVisibility(View.INVISIBLE);
	}

	/**
	 * Sizes the centre card and indicator from cardStyle margins only, without the display-height
	 * offset that setupWindow adds.
	 */
	@Override
	protected final void onViewsBound() {
		LayoutParams centerCardLp = new LayoutParams(getResources().getDimensionPixelOffset(R.dimen.cardmed_width), getResources().getDimensionPixelOffset(R.dimen.cardmed_height));
		centerCardLp.setMargins(0, cardStyle, 0, 0);
		centerCardLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		this.centerCardView.setLayoutParams(centerCardLp);

		LayoutParams selectIndicatorLp = new LayoutParams(getResources().getDimensionPixelOffset(R.dimen.card_select_indicator_med_width), getResources().getDimensionPixelOffset(R.dimen.card_select_indicator_med_height));
		selectIndicatorLp.setMargins(0, cardStyle - getResources().getDimensionPixelOffset(R.dimen.dimen12), 0, 0);
		selectIndicatorLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		this.selectIndicator.setLayoutParams(selectIndicatorLp);
	}

	@Override
	protected final int getCardStyle() {
		return getResources().getDimensionPixelOffset(R.dimen.phom_centercard_margintop);
	}
}
