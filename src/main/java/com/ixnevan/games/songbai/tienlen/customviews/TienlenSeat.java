/*
 * Seat view for one player at a Tienlen table, built on BaiVietSeat. It shows the player's name or
 * alert text, a hidden-card group kept in step with hiddenCardCount, and an ArrayCard hand. The
 * seat number chooses the layout resource and the positioning rules: setSeatNumber calls onRelease
 * to pick them, initView to rebuild the views and place the background box, and then relayouts the
 * hand. Count and hand changes take the seat's own lock, and onReset, onStart and onStop switch
 * the hidden group's fade animation and the isDisabled flag.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.game.ArrayCard;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.Observer;

public class TienlenSeat extends BaiVietSeat {

	// card views
	protected GameCardHideGroup hideGroup;
	protected ArrayCard handCards;
	// card data
	protected int hiddenCardCount = 0;

	/**
	 * Unlike the other two constructors, this one reads no style attributes and does not call
	 * initView.
	 */
	public TienlenSeat(Context context) {
		super(context);
	}

	public TienlenSeat(Context context, AttributeSet data) {
		super(context, data);
		// Errors from reading attributes or setting up views are logged instead of thrown, so
		// construction still completes.
		try {
			readStyleAttributes(data, 0);
			initView();
		} catch (Exception e) {
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}

	public TienlenSeat(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		try {
			readStyleAttributes(attrs, style);
			initView();
		} catch (Exception e) {
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}

	private void readStyleAttributes(AttributeSet data, int style) {
		TypedArray a = getContext().obtainStyledAttributes(data,
				StyleableIds.seekAttrs, style, 0);
		// Attribute index 0 selects the seat layout, with game_tienlen_seat_0 used when it is
		// absent. The TypedArray must be recycled after reading.
		layoutResId = a.getResourceId(0, R.layout.game_tienlen_seat_0);
		a.recycle();
	}

	/** Seat positions **/
	public int[] getCardPositions() {
		return hideGroup.getCardLocation();
	}

	protected void applyLayout() {
		int margintop = 0, marginleft = 0, marginright = 0, marginbottom = 0;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				getResources().getDimensionPixelOffset(
						R.dimen.player_progressview_width),
				getResources().getDimensionPixelOffset(
						R.dimen.player_progressview_height));
		// -1 is RelativeLayout.TRUE, which turns a rule on. Seat 0 is centred, seat 1 is at the
		// top with top and left margins, seat 2 is at the bottom centre with a bottom margin, and
		// seat 3 is on the right with top and right margins. Any other id gets no rule and zero
		// margins.
		switch (layoutResId) {
		case R.layout.game_tienlen_seat_0:
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			break;
		case R.layout.game_tienlen_seat_1:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			margintop = getResources().getDimensionPixelSize(
					R.dimen.tienlen_playing_margin_player_1);
			marginleft = getResources().getDimensionPixelOffset(
					R.dimen.tienlen_player_margin_leftright_1_3);
			break;
		case R.layout.game_tienlen_seat_2:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			marginbottom = getResources().getDimensionPixelSize(
					R.dimen.tienlen_player_margin_bottom_2);
			break;
		case R.layout.game_tienlen_seat_3:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			margintop = getResources().getDimensionPixelSize(
					R.dimen.tienlen_playing_margin_player_3);
			marginright = getResources().getDimensionPixelOffset(
					R.dimen.tienlen_player_margin_leftright_1_3);
			break;
		default:
			break;
		}
		layoutParams.setMargins(marginleft, margintop, marginright,
				marginbottom);
		backgroundLayout.setLayoutParams(layoutParams);
	}

	public final void removeHiddenCard() {
		// Returns early at zero, so removing with nothing hidden changes nothing.
		if (hiddenCardCount == 0)
			return;
		synchronized (this) {
			hiddenCardCount--;
			hideGroup.removeCard();
		}
	}

	/**
	 * Counts one more hidden card for this seat and shows it in the hidden
	 * card group.
	 * */
	public void addHiddenCard(Tile card) {
		synchronized (this) {
			hiddenCardCount++;
			hideGroup.addCard();
		}
	}

	@Override
	public final void addObserver(Observer observer) {
		progressView.addObserver(observer);
	}

	@Override
	public void updateState(boolean showPlayer, boolean isCurrentPlayer) {
		// The name is written only when the seat is shown, and it is masked when the config hides
		// player names.
		revealed = showPlayer;
		if (revealed) {
			if (AppConfig.hidePlayerNames) {
				nameText.setText("*****");
			} else {
				nameText.setText(player.name);
			}
		}
		// Only seats 0 and 2 rebuild their box here; seats 1 and 3 keep what applyLayout set.
		if (seatNumber == 2 || seatNumber == 0) {
			RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(getResources()
					.getDimensionPixelOffset(
							R.dimen.player_progressview_width),
					getResources().getDimensionPixelOffset(
							R.dimen.player_progressview_height));
			int leftMargin = 0;
			int marginRight = 0;
			int bottomMargin = 0;
			// Seat 2 is always at the bottom. Revealed and current gets left and bottom margins,
			// revealed but not current is pushed to the right edge, and not revealed is centred
			// with the seat 2 bottom margin.
			if (seatNumber == 2) {
				lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				if (revealed) {
					if (isCurrentPlayer) {
						leftMargin = getResources().getDimensionPixelOffset(
								R.dimen.dimen20);
						bottomMargin = getResources().getDimensionPixelOffset(
								R.dimen.dimen37);
					} else {
						lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						marginRight = getResources().getDimensionPixelOffset(
								R.dimen.phom_player_0_2_margin_left_right);
					}
				} else {
					lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
					bottomMargin = getResources().getDimensionPixelOffset(
							R.dimen.tienlen_player_margin_bottom_2);

				}

				// card hide group
				RelativeLayout.LayoutParams handCardsLP = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// For seat 2 the hidden-card group sits to the left of the box, aligned with its
				// top.
				handCardsLP.addRule(RelativeLayout.ALIGN_TOP, R.id.background);
				handCardsLP.addRule(RelativeLayout.LEFT_OF, R.id.background);
				hideGroup.setLayoutParams(handCardsLP);

			} else if (seatNumber == 0) {

				lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
				// card hide group
				RelativeLayout.LayoutParams handCardsLP = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// For seat 0 the group sits to the right of the box, with a right margin.
				handCardsLP.addRule(RelativeLayout.ALIGN_TOP, R.id.background);
				handCardsLP.addRule(RelativeLayout.RIGHT_OF, R.id.background);
				handCardsLP.setMargins(0, 0,
						getResources().getDimensionPixelOffset(R.dimen.dimen10),
						0);
				hideGroup.setLayoutParams(handCardsLP);

			}

			lp2.setMargins(leftMargin, 0, marginRight, bottomMargin);
			backgroundLayout.setLayoutParams(lp2);
		}

	}

	public void addCards(Tile[] cards) {
		synchronized (this) {
			handCards.addCards(cards, 0);
		}
	}

	/** Rebuilds the seat layout for its new position. **/
	@Override
	public void setSeatNumber(int position) {
		// The order matters: onRelease sets layoutResId and layoutParams for the new number,
		// initView rebuilds the views with them, and only then are the params applied.
		super.setSeatNumber(position);
		onRelease();
		initView();
		setLayoutParams(layoutParams);
		// Seats 0 to 3 all relayout the hand; any other number skips it.
		if (seatNumber != 0 && seatNumber != 2) {
			if (seatNumber == 1 || seatNumber == 3) {
				handCards.relayoutCards();
			}
		} else {
			handCards.relayoutCards();
		}
	}

	@Override
	public final void removeObserver(Observer observer) {
		progressView.deleteObserver(observer);
	}

	@Override
	public final boolean isRevealable() {
		return highlighted;
	}

	@Override
	public void verify() throws GameException {
		synchronized (this) {
			// The count and both card views are reset together under one lock, so other locked
			// methods never see them half reset.
			hiddenCardCount = 0;
			hideGroup.resetCards();
			handCards.removeAllCards();
		}
	}

	@Override
	public final void onSeatIndexChanged(int index) {
		// Besides starting the progress view, this sets isDisabled and stops any fade running on
		// the hidden group.
		progressView.startFrom(index);
		isDisabled = true;
		hideGroup.clearAnimation();
	}

	@Override
	protected final void initView() {
		super.initView();
		applyLayout();
	}

	public void removeCards(Tile[] cards) {
		try {
			// The loop sits inside the try, so an exception on one card stops removal of the cards
			// after it.
			for (int i = 0; i < cards.length; i++) {
				handCards.removeCard(cards[i]);
			}
		} catch (Exception e) {
			Logger.error("TienlenSeat", "Error@removeCards:" + e.getMessage(),
					e);
		}
	}

	public final void setAlert(int messageId) {
		// Codes 1 to 6 and -1 each show a string resource in a fixed colour, with 6 in its own
		// colour. Any other code restores the player's name.
		switch (messageId) {
		case 1:
			nameText.setText(Html.fromHtml("<font color=\"#ffffff\">"
					+ getResources().getString(R.string.game_alert_nhat)
					+ "</font>"));
			break;
		case 2:
			nameText.setText(Html.fromHtml("<font color=\"#ffffff\">"
					+ getResources().getString(R.string.game_alert_nhi)
					+ "</font>"));
			break;
		case 3:
			nameText.setText(Html.fromHtml("<font color=\"#ffffff\">"
					+ getResources().getString(R.string.game_alert_ba)
					+ "</font>"));
			break;
		case 4:
			nameText.setText(Html.fromHtml("<font color=\"#ffffff\">"
					+ getResources().getString(R.string.game_alert_bet)
					+ "</font>"));
			break;
		case -1:
			nameText.setText(Html.fromHtml("<font color=\"#ffffff\">"
					+ getResources().getString(R.string.game_alert_thuacong)
					+ "</font>"));
			break;
		case 5:
			nameText.setText(Html.fromHtml("<font color=\"#ffffff\">"
					+ getResources().getString(R.string.game_alert_toitrang)
					+ "</font>"));
			break;
		case 6:
			nameText.setText(Html.fromHtml("<font color=\"#ffff00\">"
					+ getResources().getString(R.string.gamecontrol_tienlen_boluot)
					+ "</font>"));
			break;
		default:
			if (AppConfig.hidePlayerNames) {
				nameText.setText(Html.fromHtml("<font color=\"#ffffff\">*****</font>"));
			} else {
				// The name is HTML-escaped before it is wrapped in markup, and String.valueOf
				// turns a null name into the text null.
				nameText.setText(Html.fromHtml("<font color=\"#ffffff\">"
						+ TextUtils.htmlEncode(String.valueOf(player.name)) + "</font>"));
			}
			break;
		}
	}

	public final void setHiddenCount(int count) {
		synchronized (this) {
			hiddenCardCount = count;
			hideGroup.setCardCount(count);
		}
	}

	public final void subtractHiddenCards(int count) {
		// Does nothing at zero. Otherwise, a count of 5 less 2 leaves 3 cards shown in the group.
		if (hiddenCardCount == 0)
			return;
		synchronized (this) {
			hiddenCardCount -= count;
			hideGroup.setCardCount(hiddenCardCount);
		}
	}

	@Override
	protected void findViews() {
		super.findViews();
		hideGroup = (GameCardHideGroup) findViewById(R.id.cardhidegroup);
		handCards = (ArrayCard) findViewById(R.id.row0);

		if (player != null)
			super.updateView();

		synchronized (this) {
			// The first call sets hiddenCardCount to 0, which ends the loop, so any positive count
			// is reset to zero in a single pass.
			for (int i = 0; i < hiddenCardCount; i++) {
				setHiddenCount(0);
			}
		}

		dealerView.setImageResource(R.drawable.star);
	}

	/** Animations **/
	@Override
	public final void onReset() {
		super.onReset();
		// Both animations are built once and reused. fadeInAnimation lowers alpha from 1.0 to 0.3
		// over 300 ms, and fadeOutAnimation raises it back.
		if (fadeInAnimation == null) {
			fadeInAnimation = new AlphaAnimation(1.0F, 0.3F);
			fadeInAnimation.setDuration(300L);
			fadeInAnimation.setAnimationListener(new SeatIdleAnimationListener(
					this));
			fadeOutAnimation = new AlphaAnimation(0.3F, 1.0F);
			fadeOutAnimation.setDuration(300L);
			fadeOutAnimation.setAnimationListener(new SeatPlayAnimationListener(
					this));
		}
		isDisabled = false;
		hideGroup.startAnimation(fadeInAnimation);
	}

	@Override
	protected void onRelease() {
		// A new WRAP_CONTENT params object is made each time, so rules from an earlier seat number
		// never carry over. An unknown number leaves layoutResId unchanged.
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		switch (seatNumber) {
		case 0:
			layoutResId = R.layout.game_tienlen_seat_0;
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			// below the table's title, as Liêng's top seats
			layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dimen20);
			break;

		case 1:
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			layoutResId = R.layout.game_tienlen_seat_1;
			break;

		case 2:
			layoutResId = R.layout.game_tienlen_seat_2;
			// as high as the table, so the box keeps the bottom margin that lifts it over the chat button
			layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			break;

		case 3:
			layoutResId = R.layout.game_tienlen_seat_3;
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			break;
		default:
			break;
		}
	}

	@Override
	public final void onStart() {
		progressView.start();
		isDisabled = true;
		hideGroup.clearAnimation();
	}

	@Override
	public final void onStop() {
		progressView.stop();
		isDisabled = true;
		hideGroup.clearAnimation();
	}

	@Override
	public final boolean isSeatEnabled() {
		return revealed;
	}

	@Override
	public final int[] getCashScreenLocation() {
		int[] seatXY = new int[2];
		// Screen coordinates of the background box, shifted by two dimension offsets. A new array
		// is returned on each call.
		this.backgroundLayout.getLocationOnScreen(seatXY);
		seatXY[0] += getResources().getDimensionPixelOffset(R.dimen.dimen5);
		seatXY[1] += getResources().getDimensionPixelOffset(R.dimen.dimen70);
		return seatXY;
	}

	@Override
	public final int[] getDefaultLocation() {
		return hideGroup.getCardLocation();
	}

}
