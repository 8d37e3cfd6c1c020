/*
 * A player seat view for a four-seat table. It positions its background box and face-down card
 * group by seat number, counts the face-down cards shown, and writes status text into the name
 * label. setSeatNumber drives the layout: onRelease picks the layout resource and outer params,
 * initView sets the background margins for that layout, and updateState later shifts seats 0 and 2
 * as play starts. Card operations go through cardHideGroup while holding the seat's monitor, so
 * hideCount and the group change together. progressView carries observers, timing and card state.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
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

public class MauBinhSeat extends BaiVietSeat {
	
	public boolean isArranged = false;
	protected GameCardHideGroup cardHideGroup;
	protected ArrayCard cardRow;
	/**
	 * The count of face-down cards shown. onCardReceived increments it, setHiddenCount sets it,
	 * and verify clears it, each while holding the lock on this.
	 */
	protected int hideCount = 0;

	@Override
	protected void findViews() {
		super.findViews();
		cardHideGroup = (GameCardHideGroup) findViewById(R.id.cardhidegroup);
    	cardRow = (ArrayCard) findViewById(R.id.row0);
		
    	// The view refresh runs only when a player is bound.
    	if (this.player != null) {
    		super.updateView();
    	}
		
		// resetCards is called once per counted card, under the same lock used by the card
		// methods.
		synchronized (this) {
			for (int i = 0; i < hideCount; i++)
				cardHideGroup.resetCards();
		}
		dealerView.setImageResource(R.drawable.star);
	}
	public MauBinhSeat(Context context) {
		super(context);
	}
	public MauBinhSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Failures while reading attributes or building the view are logged, not thrown, so
		// construction still completes.
		try{
			applyStyleAttributes(attrs, defStyle);
			initView();
		}catch (Exception e) {
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}
	public MauBinhSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
		try{
			applyStyleAttributes(attrs, 0);
			initView();
		}catch (Exception e) {
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}

	
	private void applyStyleAttributes(final AttributeSet attrs, final int defStyle) {
		// The first attribute of seekAttrs is read as the layout resource, with
		// game_tienlen_seat_0 as the fallback. The TypedArray must be recycled after reading.
		final TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, defStyle, 0);
		layoutResId = attributes.getResourceId(0, R.layout.game_tienlen_seat_0);
		attributes.recycle();
	}
	/**
	 * Xao bai
	 */
	public void clearCards() {
		cardHideGroup.clearShowCards();
	}
	public int[] getHandPositions() {
		return cardHideGroup.getCardLocation();
	}
	/**
	 * The received tile is not inspected here. Each call only adds one to the count and reveals
	 * the next face-down slot.
	 */
	public void onCardReceived(Tile card) {
		synchronized (this) {
			hideCount ++;
			cardHideGroup.showNextCard();
		}
	}
	/**
	 * Update Final cards
	 * @param res
	 * @param cards
	 * @param isAutoArrange
	 */
	public void updateCards(String res, Tile[] cards, int isAutoArrange) {
		synchronized (this) {
			cardHideGroup.showAlert(res, cards, isAutoArrange);
		}
	}
	
	@Override
	public final void addObserver(final Observer observer) {
		progressView.addObserver(observer);
	}	
	@Override
	public final void updateState(final boolean isPlaying, final boolean isGameStarted) {
		// revealed mirrors isPlaying and is what isSeatEnabled returns.
		revealed = isPlaying;
		if (isPlaying) {
			if (AppConfig.hidePlayerNames) {
				this.nameText.setText("*****");
			} else {
				this.nameText.setText(this.player.name);
			}
		}
		// Only seats 0 and 2 are re-laid-out. Seats 1 and 3 keep the margins from initView.
		if (seatNumber == 2 || seatNumber == 0) {
			final RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(this.getResources().getDimensionPixelOffset(R.dimen.player_progressview_width), this.getResources().getDimensionPixelOffset(R.dimen.player_progressview_height));
			int marginBottom;
			int marginLeft;
			if (seatNumber == 2) {
				backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				marginBottom = this.getResources().getDimensionPixelOffset(R.dimen.maubinh_player_margin_bottom_2);
				// For seat 2 once the game has started, dimen20 becomes the left margin and is
				// also added to the bottom margin, lifting and shifting the box.
				if (isPlaying) {
					if (isGameStarted) {
						marginLeft = this.getResources().getDimensionPixelOffset(R.dimen.dimen20);
						marginBottom += this.getResources().getDimensionPixelOffset(R.dimen.dimen20);
					} else {
						marginLeft = this.getResources().getDimensionPixelOffset(R.dimen.maubinh_playing_margin_left_player_2);
					}
				} else {
					// A seat that is not playing is centred horizontally, and its left margin is
					// dropped to zero.
					backgroundParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					marginLeft = 0;
				}
				final RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				cardParams.addRule(RelativeLayout.ALIGN_TOP, R.id.background);
				cardParams.addRule(RelativeLayout.RIGHT_OF, R.id.background);
				// The negative left margin pulls the card group dimen16 back over the background's
				// right edge, so the cards overlap the box.
				cardParams.setMargins(-this.getResources().getDimensionPixelOffset(R.dimen.dimen16), 0, 0, 0);
				this.cardHideGroup.setLayoutParams(cardParams);
			} else if (seatNumber == 0) {
				if (isPlaying) {
					marginLeft = this.getResources().getDimensionPixelOffset(R.dimen.maubinh_playing_margin_left_player_0);
				} else {
					backgroundParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					marginLeft = 0;
				}
				final RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				cardParams.addRule(RelativeLayout.ALIGN_TOP, R.id.background);
				cardParams.addRule(RelativeLayout.RIGHT_OF, R.id.background);
				cardParams.setMargins(-this.getResources().getDimensionPixelOffset(R.dimen.dimen16), 0,
						this.getResources().getDimensionPixelOffset(R.dimen.dimen10), 0);
				this.cardHideGroup.setLayoutParams(cardParams);
				marginBottom = 0;
			} else {
				marginLeft = 0;
				marginBottom = 0;
			}
			backgroundParams.setMargins(marginLeft, 0, 0, marginBottom);
			this.backgroundLayout.setLayoutParams(backgroundParams);
		}
	}
	
	public final void setCards(final Tile[] cards) {
		synchronized (this) {
			cardHideGroup.dealCards(cards);
		}
	}
	@Override
	public final void setSeatNumber(final int seatNumber) {
		super.setSeatNumber(seatNumber);
		// onRelease must run first. It sets layoutResId, which initView switches on, and builds
		// the layoutParams applied on the next line.
		onRelease();
		initView();
		setLayoutParams(layoutParams);
		
		// Seat numbers outside 0–3 skip the relayout.
		if (this.seatNumber == 0
				|| this.seatNumber == 2) {
			cardRow.relayoutCards();
		} else if (this.seatNumber == 1
				|| this.seatNumber == 3) {
			cardRow.relayoutCards();
		}
	}
	@Override
	public final void removeObserver(final Observer observer) {
		progressView.deleteObserver(observer);
	}
	@Override
	public final boolean isRevealable() {
		return highlighted;
	}	
	public void onLoadingChanged(boolean isLoading) {
	}
	@Override
	public void verify() {
		// Clears the count, resets the card group and removes the row's cards, all under the lock.
		// A GameException from the removal is printed and does not stop the method.
		synchronized (this) {
			this.hideCount = 0;
			this.cardHideGroup.resetCards();
			try {
				this.cardRow.removeAllCards();
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onSeatIndexChanged(int index) {
		progressView.startFrom(index);
	}

	@Override
	protected final void initView() {
		super.initView();
		final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.getResources().getDimensionPixelOffset(R.dimen.player_progressview_width), this.getResources().getDimensionPixelOffset(R.dimen.player_progressview_height));

		int marginBottom = 0;
		int marginLeft = 0;
		int marginRight = 0;
		
		// A layout not listed here keeps zero margins and no rules.
		switch (layoutResId) {
		case R.layout.game_maubinh_seat_0:
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			break;
		case R.layout.game_maubinh_seat_1:
			marginLeft = this.getResources().getDimensionPixelOffset(R.dimen.maubinh_player_margin_leftright_1_3);
			marginBottom = this.getResources().getDimensionPixelOffset(R.dimen.maubinh_player_margin_bottom_1_3);
			break;
		case R.layout.game_maubinh_seat_2:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			// This value uses getDimensionPixelSize, which rounds, while the other margins use
			// getDimensionPixelOffset, which truncates.
			marginBottom = this.getResources().getDimensionPixelSize(R.dimen.maubinh_player_margin_bottom_2);
			marginLeft = this.getResources().getDimensionPixelOffset(R.dimen.maubinh_playing_margin_left_player_2);
			break;
		case R.layout.game_maubinh_seat_3:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			marginBottom = this.getResources().getDimensionPixelOffset(R.dimen.maubinh_player_margin_bottom_3);
			marginRight = this.getResources().getDimensionPixelOffset(R.dimen.maubinh_player_margin_leftright_1_3);
			break;
		}
		
		layoutParams.setMargins(marginLeft, 0, marginRight, marginBottom);
		
		this.backgroundLayout.setLayoutParams(layoutParams);
	}
	
	public final void showStatus(final int status) {
		String msgStatus;
		// Statuses 200 and 201 each show a string resource in a highlight font colour. Any other
		// status restores the player name in white, or asterisks when names are hidden.
		switch (status) {
		case 200:
			msgStatus = getResources().getString(R.string.maubinh_alert_done_binh);
			nameText.setText(Html.fromHtml("<font color=\"#ffff00\">" + msgStatus + "</font>"));
			break;
		case 201:
			msgStatus = getResources().getString(R.string.maubinh_alert_sorting);
			nameText.setText(Html.fromHtml("<font color=\"#ffff00\">" + msgStatus + "</font>"));
			break;

		default:
			if (AppConfig.hidePlayerNames) {
				nameText.setText(Html.fromHtml("<font color=\"#ffffff\">*****</font>"));
			} else {
				nameText.setText(Html.fromHtml("<font color=\"#ffffff\">" + player.name + "</font>"));
			}
			break;
		}
	}
	
	public final void setHiddenCount(int nCards) {
		synchronized (this) {
			this.hideCount = nCards;
			// The count and the group's shown count are set together under the lock, so other card
			// methods never see them out of step.
			this.cardHideGroup.setShownCount(nCards);
		}
	}
	
	public void setCardsVisible(final boolean isVisible) {
		this.cardHideGroup.setAutoFlip(isVisible);
	}
	
	@Override
	public final void onReset() {
		super.onReset();
		// Both animations are built once and reused. fadeInAnimation dims from full opacity to
		// 0.3, and fadeOutAnimation restores it, each over 300 ms with its own listener.
		if (this.fadeInAnimation == null) {
			this.fadeInAnimation = new AlphaAnimation(1.0F, 0.3F);
			this.fadeInAnimation.setDuration(300);
			this.fadeInAnimation.setAnimationListener(new SeatFadeInListener(this));
			
			this.fadeOutAnimation = new AlphaAnimation(0.3F, 1.0F);
			this.fadeOutAnimation.setDuration(300);
			this.fadeOutAnimation.setAnimationListener(new SeatFadeOutListener(this));
		}

		this.isDisabled = false;
		this.cardHideGroup.startAnimation(fadeInAnimation);
	}
	@Override
	protected final void onRelease() {
		// A fresh params object is created each call, so rules from a previous seat number do not
		// carry over.
		this.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		switch (seatNumber) {
		case 0: {
			layoutResId = R.layout.game_maubinh_seat_0;
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			break;
		}
		case 1: {
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			layoutResId = R.layout.game_maubinh_seat_1;
			break;
		}
		case 2: {
			layoutResId = R.layout.game_maubinh_seat_2;
			// as high as the table, so the box keeps the bottom margin that lifts it over the dealt cards
			layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			break;
		}
		case 3: {
			layoutResId = R.layout.game_maubinh_seat_3;
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			break;
		}
		}
	}
	
	@Override
	public final void onStart() { 
		progressView.start();
	}
	@Override
	public final void onStop() {
		progressView.stop();
	}
	@Override
	public final int[] getCashScreenLocation() {
		final int[] returnValue = new int[2];
		backgroundLayout.getLocationOnScreen(returnValue);
		// The cash anchor is the background box's screen position offset by dimen5 across and
		// dimen70 down. showMoneyChange places its label from this point.
		returnValue[0] += this.getResources().getDimensionPixelOffset(R.dimen.dimen5);
		returnValue[1] += this.getResources().getDimensionPixelOffset(R.dimen.dimen70);
		
		return returnValue;
	}
	@Override
	public final int[] getDefaultLocation() {
		// The default location is the card group's location, the same value getHandPositions
		// returns.
		return this.cardHideGroup.getCardLocation();
	}
	@Override
	public final boolean isSeatEnabled() {
		return revealed;
	}

	/**
	 * The card state is read from the progress view.
	 */
	public final int getCardState() {
		return progressView.getState();
	}

}
