/*
 * Seat view for the Lieng table that adds to BaiToSeat a face-down card group, a face-up card
 * group, a per-seat chip anchor and per-seat placement. pendingCount counts the hidden cards shown
 * in cardHideGroup; incrementPending and decrementPending change the count and the group together
 * under the seat's lock. findViews replays that count and the stored cardList onto newly inflated
 * groups. setSeatNumber picks the layout and margins through onRelease and re-inflates through
 * initView, so the group fields are replaced on each seat change and must be found before the card
 * methods run.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.BaiToSeat;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.customviews.game.GameCardHideGroup;
import com.ixnevan.customviews.game.GameCardShowGroup;
import com.ixnevan.games.songbai.xito.customviews.XitoSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.Observer;

public class LiengSeat extends BaiToSeat
{
	/**
	 * Number of hidden cards currently shown; it is kept so findViews can rebuild cardHideGroup
	 * with the same count.
	 */
	private int pendingCount = 0;

	private ChipResultCallback cardListener;
	protected GameCardHideGroup cardHideGroup;
	protected GameCardShowGroup cardShowGroup;
	/**
	 * Tiles kept for this seat. addCardToSeat appends only when winner is true, and findViews
	 * re-adds these tiles face up.
	 */
	protected ArrayList<Tile> cardList = new ArrayList<Tile>();

	/**
	 * Constructor for use when creating a view from code
	 */
	public LiengSeat(Context context) {
		super(context);
	}

	/**
	 * Constructor used when instantiated from XML
	 */
	public LiengSeat(Context context, AttributeSet attrs) {
		// Attributes are read before initView so that layoutResId is set when the view inflates.
		// Any failure is logged and the seat is left without its views instead of aborting
		// inflation.
		super(context, attrs, 0);

		try {
			readLayoutAttributes(attrs, 0);
			initView();
		} catch (Exception error) {
			Logger.error(getClass().getName(), "Error:" + error.getMessage(), error);
		}
	}

	/**
	 * Constructor
	 */
	public LiengSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		try {
			readLayoutAttributes(attrs, defStyle);
			initView();
		} catch (Exception error) {
			Logger.error(getClass().getName(), "Error:" + error.getMessage(), error);
		}
	}

	private void readLayoutAttributes(AttributeSet attrs, int defStyle) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, defStyle, 0);
		// Attribute index 0 gives the layout, with seat 0's layout as the default.
		layoutResId = a.getResourceId(0, R.layout.game_lieng_seat_0);
		a.recycle();
	}

	public void resetCards() {
		resetPending();
		clearCards();
	}

	/**
	 * Counterpart of incrementPending: one fewer pending card, and the group hides its last hidden
	 * card, both under the same lock.
	 */
	public void decrementPending() {
		synchronized (this) {
			this.pendingCount--;
			cardHideGroup.hideLastCard();
		}
	}

	public ArrayList<Tile> getCards() {
		return this.cardList;
	}

	/**
	 * Restores full alpha on every stored card that has a view, which undoes the dimming from
	 * markMatchingCards.
	 */
	public void revealCards() {
		if (this.cardList == null || this.cardList.isEmpty()) {
			return;
		}
		for (int i = 0; i < this.cardList.size(); i++) {
			CardView card = this.cardShowGroup.findCardView(this.cardList.get(i));
			if (card != null) {
				card.resetAlpha();
			}
		}
	}

	public void clearCards() {
		this.cardShowGroup.clearCards();
		this.cardList.clear();
	}

	/**
	 * Screen point for the bet label: playerLayout's screen position shifted by a seat-specific
	 * dimen offset. For example, seat 2 moves right by dimen67 and up by dimen7. Seat numbers
	 * outside 0 to 8 get the unshifted position.
	 */
	public int[] getChipLocation() {
		int[] location = new int[2];
		this.playerLayout.getLocationOnScreen(location);

		switch (this.seatNumber) {
			case 0:
				location[1] += getResources().getDimensionPixelOffset(R.dimen.dimen70);
				break;
			case 1:
				location[0] += getResources().getDimensionPixelOffset(R.dimen.dimen67);
				location[1] += getResources().getDimensionPixelOffset(R.dimen.dimen77);
				break;
			case 2:
				location[0] += getResources().getDimensionPixelOffset(R.dimen.dimen67);
				location[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen7);
				break;
			case 3:
				location[0] += getResources().getDimensionPixelOffset(R.dimen.dimen45);
				location[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen19);
				break;
			case 4:
				location[0] += getResources().getDimensionPixelOffset(R.dimen.dimen5);
				location[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen19);
				break;
			case 5:
				location[0] -= getResources().getDimensionPixelOffset(R.dimen.dimen34);
				location[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen19);
				break;
			case 6:
				location[0] -= getResources().getDimensionPixelOffset(R.dimen.dimen56);
				location[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen7);
				break;
			case 7:
				location[0] -= getResources().getDimensionPixelOffset(R.dimen.dimen56);
				location[1] += getResources().getDimensionPixelOffset(R.dimen.dimen77);
				break;
			case 8:
				location[0] += getResources().getDimensionPixelOffset(R.dimen.dimen10);
				location[1] += getResources().getDimensionPixelOffset(R.dimen.dimen70);
				break;
		}

		return location;
	}

	public int[] getCardShowPosition() {
		return this.cardShowGroup.getLastCardLocation();
	}

	@Override
	public void setDisplayState(int state) {
		super.setDisplayState(state);
		// State 1 only stops the progress view. State 2 also empties both card groups, cardList
		// and the pending count, so a later findViews has nothing to replay.
		switch (state) {
			case 1:
				this.progressView.stop();
				break;
			case 2:
				this.progressView.stop();
				if (this.cardHideGroup != null) {
					this.cardHideGroup.resetCards();
				}
				if (this.cardShowGroup != null) {
					this.cardShowGroup.clearCards();
				}
				this.cardList.clear();
				synchronized (this) {
					this.pendingCount = 0;
				}
				break;
		}
	}

	/**
	 * The listener is kept so findViews can hand it to a re-inflated cardShowGroup.
	 */
	public void setCardListener(ChipResultCallback listener) {
		this.cardListener = listener;
		if (this.cardShowGroup != null) {
			this.cardShowGroup.setListener(listener);
		}
	}

	public void addCard(Tile card, boolean flip, boolean winner) {
		addCardToSeat(card, flip, winner);
	}

	@Override
	public void addObserver(Observer observer) {
		this.progressView.addObserver(observer);
	}

	/**
	 * For each stored card, compares toKey strings with the given tiles: matching cards are reset
	 * to full alpha and the rest are dimmed. Cards without a view are skipped.
	 */
	public void markMatchingCards(Tile[] tile) {
		for (int i = 0; i < this.cardList.size(); i++) {
			String code = this.cardList.get(i).toKey();
			boolean found = false;
			int j = 0;
			while (j < tile.length) {
				if (code.equals(tile[j].toKey())) {
					found = true;
					break;
				}
				j++;
			}

			CardView card = this.cardShowGroup.findCardView(this.cardList.get(i));
			if (card != null) {
				if (!found) {
					card.dim();
				} else {
					card.resetAlpha();
				}
			}
		}
	}

	public boolean hasCard(Tile tile) {
		if ((this.cardList == null) || (this.cardList.size() == 0)) {
			return false;
		}

		for (int i = 0; i < this.cardList.size(); i++) {
			// Uses Tile.matches, whereas markMatchingCards compares toKey strings.
			if (tile.matches(this.cardList.get(i))) {
				return true;
			}
		}

		return false;
	}

	@Override
	protected int[] computeMessagePosition(int containerWidth, int containerHeight) {
		// Seats 1, 2, 3 and 8 put the message at the player's left edge in coordinates relative to
		// this seat view, raised so the container's bottom lines up with the bottom of the player
		// background. Other seats use the base rule.
		if (seatNumber == 1 || seatNumber == 2
				|| seatNumber == 3
				|| seatNumber == 8) {
			int[] location = getPlayerScreenLocation();
			int[] rootAbsLoc = new int[2];
			this.getLocationOnScreen(rootAbsLoc);

			location[0] -= rootAbsLoc[0];
			location[1] -= rootAbsLoc[1];

			// For example, a relative player top of 50, a background height of 80 and a container
			// height of 30 give y = 50+80-30 = 100.
			return new int[]{
					location[0],
					location[1] + getResources().getDimensionPixelOffset(R.dimen.player_background_height) - containerHeight
			};
		} else {
			return super.computeMessagePosition(containerWidth, containerHeight);
		}
	}

	@Override
	public void setSeatNumber(int playerNumber) {
		super.setSeatNumber(playerNumber);
		Logger.info("SeatGeneral", "setPosition: " + playerNumber);
		// Order matters: onRelease must set layoutResId and layoutParams for the new seat before
		// initView inflates the view and setLayoutParams applies the params.
		onRelease();
		initView();
		setLayoutParams(this.layoutParams);

		// The avatar click handler is attached only when an avatar listener has been set.
		if (avatarListener != null) {
			avatarView.setOnClickListener(new LiengSeatClickListener(this));
		}
	}

	/**
	 * Synchronized on the seat, the same lock the pending methods use. A face-up card that is
	 * empty or already held is dropped before the pending count changes. Otherwise the card is
	 * shown, stored only when winner is true, and one pending hidden card is consumed.
	 */
	public synchronized void addCardToSeat(Tile tile, boolean flip, boolean winner) {

		if ((flip) && ((tile.isEmpty()) || hasCard(tile))) {
			return;
		}
		this.cardShowGroup.addCard(tile, flip, new LiengSeatEmptyCallback(this));
		if (winner) {
			this.cardList.add(tile);
		}
		decrementPending();
	}

	@Override
	public void removeObserver(Observer observer) {
		this.progressView.deleteObserver(observer);
	}

	public void incrementPending() {
		synchronized (this) {
			this.pendingCount++;
			cardHideGroup.showNextCard();
		}
	}

	/**
	 * Replaces the name text with the status and colours it yellow.
	 */
	public void setStatusText(String status) {
		this.nameText.setText(status);
		this.nameText.setTextColor(Color.parseColor("#FFFF00"));
	}

	@Override
	public void onSeatIndexChanged(int orientation) {
		// Starts the progress view from the given orientation and disables the seat. It clears the
		// fade on the show group for XitoSeat subclasses and on the hide group otherwise, which is
		// where onReset started it.
		this.progressView.startFrom(orientation);
		this.isDisabled = true;
		if (this instanceof XitoSeat) {
			cardShowGroup.clearAnimation();
		} else {
			cardHideGroup.clearAnimation();
		}
	}

	@Override
	protected void findViews() {
		// Re-binds the groups after inflation, then rebuilds their state from the fields: the card
		// listener, the player view, the pending hidden cards and the stored face-up cards.
		super.findViews();
		cardHideGroup = (GameCardHideGroup) findViewById(R.id.cardhidegroup);
		cardShowGroup = (GameCardShowGroup) findViewById(R.id.cardshowgroup);
		if (this.cardListener != null) {
			this.cardShowGroup.setListener(this.cardListener);
		}
		if (this.player != null) {
			super.updateView();
		}
		synchronized (this) {
			// Replay the pending hidden cards on the newly found group
			int pending = this.pendingCount;
			// The count is zeroed first because incrementPending adds one per call. For example, a
			// pending count of 3 drops to 0 and climbs back to 3 with three hidden cards shown.
			this.pendingCount = 0;
			for (int i = 0; i < pending; i++) {
				incrementPending();
			}
		}
		int count = this.cardList.size();
		for (int i = 0; i < count; i++) {
			this.cardShowGroup.addCard(this.cardList.get(i), true, new LiengSeatEmptyCallback(this));
		}
	}

	@Override
	public void onReset() {
		super.onReset();

		// The animations are built once and reused. fadeInAnimation dims from 1.0 to 0.3 and
		// fadeOutAnimation restores 0.3 to 1.0, each over 300 ms.
		if (fadeInAnimation == null) {
			fadeInAnimation = new AlphaAnimation(1.0f, 0.3f);
			fadeInAnimation.setDuration(300);
			fadeInAnimation.setAnimationListener(new LiengSeatShowAnimListener(this));

			fadeOutAnimation = new AlphaAnimation(0.3f, 1.0f);
			fadeOutAnimation.setDuration(300);
			fadeOutAnimation.setAnimationListener(new LiengSeatHideAnimListener(this));
		}

		// Re-enables the seat and starts dimming the card group that onStart, onStop and
		// onSeatIndexChanged later clear.
		this.isDisabled = false;
		if (this instanceof XitoSeat) {
			cardShowGroup.startAnimation(fadeInAnimation);
		} else {
			cardHideGroup.startAnimation(fadeInAnimation);
		}
	}

	@Override
	protected void onRelease() {
		// Chooses this seat's layout resource and margins. Seat 4 sits at the bottom centre
		// without top-left anchoring, and every other seat is pinned top-left with fixed dimen
		// margins. Seats outside 0 to 8 keep margins of 0,0 and the previous layoutResId.
		int top = 0;
		int left = 0;

		this.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (this.seatNumber != 4) {
			this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		}

		switch (seatNumber) {
			case 0:
				this.layoutResId = R.layout.game_lieng_seat_0;
				left = getResources().getDimensionPixelOffset(R.dimen.dimen64);
				break;
			case 1:
				this.layoutResId = R.layout.game_lieng_seat_1;
				top = getResources().getDimensionPixelOffset(R.dimen.dimen44);
				break;
			case 2:
				this.layoutResId = R.layout.game_lieng_seat_2;
				top = getResources().getDimensionPixelOffset(R.dimen.dimen150);
				break;
			case 3:
				this.layoutResId = R.layout.game_lieng_seat_3;
				left = getResources().getDimensionPixelOffset(R.dimen.dimen80);
				top = getResources().getDimensionPixelOffset(R.dimen.dimen173);
				break;
			case 4:
				this.layoutResId = R.layout.game_lieng_seat_4;
				this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
				this.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
				break;
			case 5:
				this.layoutResId = R.layout.game_lieng_seat_5;
				left = getResources().getDimensionPixelOffset(R.dimen.dimen260);
				top = getResources().getDimensionPixelOffset(R.dimen.dimen173);
				break;
			case 6:
				this.layoutResId = R.layout.game_lieng_seat_6;
				left = getResources().getDimensionPixelOffset(R.dimen.dimen340);
				top = getResources().getDimensionPixelOffset(R.dimen.dimen150);
				break;
			case 7:
				this.layoutResId = R.layout.game_lieng_seat_7;
				left = getResources().getDimensionPixelOffset(R.dimen.dimen340);
				top = getResources().getDimensionPixelOffset(R.dimen.dimen44);
				break;
			case 8:
				this.layoutResId = R.layout.game_lieng_seat_8;
				left = getResources().getDimensionPixelOffset(R.dimen.dimen277);
				break;
		}
		this.layoutParams.setMargins(left, top, 0, 0);
	}

	@Override
	public void onStart() {
		// Starts the turn progress, disables the seat and stops the fade begun in onReset on the
		// matching group.
		this.progressView.start();
		this.isDisabled = true;
		if (this instanceof XitoSeat) {
			cardShowGroup.clearAnimation();
		} else {
			cardHideGroup.clearAnimation();
		}
	}

	@Override
	public void onStop() {
		// Stops the turn progress, disables the seat and stops the fade on the same group that
		// onStart clears.
		this.progressView.stop();
		this.isDisabled = true;
		if (this instanceof XitoSeat) {
			cardShowGroup.clearAnimation();
		} else {
			cardHideGroup.clearAnimation();
		}
	}

	@Override
	public int[] getDefaultLocation() {
		// Next free spot in the hidden-card group, used as this seat's default location.
		return this.cardHideGroup.getNextCardLocation();
	}

	public void resetPending() {
		// Zeroes the count and resets the hidden group together under the lock so that they stay
		// in step.
		synchronized (this) {
			this.pendingCount = 0;
			this.cardHideGroup.resetCards();
		}
	}
}
