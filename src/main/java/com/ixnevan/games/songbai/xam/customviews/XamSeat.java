/*
 * Seat view for the Xam table, built on the Tien Len seat, that handles five seat positions
 * numbered 0 to 4. setSeatNumber drives setup. onRelease picks the layout resource and the seat's
 * own layout params from the number, initView builds the view, and the params are applied before
 * the hand is laid out again. applyLayout places the background box according to the chosen layout
 * resource. updateState later places the background and hidden-card group again for seats 0 and 2,
 * and shows the name on the local player's seat. For seats other than 1 and 3, hands of more than
 * five cards are split into two addCards calls.
 */
package com.ixnevan.games.songbai.xam.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;

public class XamSeat extends TienlenSeat {

	public XamSeat(Context context) {
		super(context);
	}

	public XamSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XamSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Sizes the background box to the progress view dimensions and places it by layout. Seat 0
	 * gets a left margin. Seat 1 is top-aligned with top and left margins. Seat 2 is centred at
	 * the bottom with a bottom margin. Seat 3 is right-aligned with right and top margins. Seat 4
	 * is right-aligned with a right margin. Any other layout leaves every margin at zero.
	 */
	@Override
	protected final void applyLayout() {
		int marginLeft = 0;
		int marginTop = 0;
		int marginRight = 0;
		int marginBottom = 0;

		RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(
				this.getResources().getDimensionPixelOffset(
						R.dimen.player_progressview_width), this.getResources()
						.getDimensionPixelOffset(
								R.dimen.player_progressview_height));

		switch (this.layoutResId) {
		case R.layout.game_xam_seat_0:
			marginLeft = this.getResources().getDimensionPixelOffset(
					R.dimen.xam_player_margin_leftright_0_4);
			break;
		case R.layout.game_xam_seat_1:
			// -1 is RelativeLayout.TRUE, the value that switches a parent-alignment rule on.
			backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			marginTop = this.getResources().getDimensionPixelSize(
					R.dimen.xam_playing_margin_player_1);
			marginLeft = this.getResources().getDimensionPixelOffset(
					R.dimen.xam_player_margin_leftright_1_3);
			break;
		case R.layout.game_xam_seat_2:
			backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			backgroundParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			marginBottom = this.getResources().getDimensionPixelSize(
					R.dimen.xam_player_margin_bottom_2);
			break;
		case R.layout.game_xam_seat_3:
			backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			marginRight = this.getResources().getDimensionPixelOffset(
					R.dimen.xam_player_margin_leftright_1_3);
			marginTop = this.getResources().getDimensionPixelSize(
					R.dimen.xam_playing_margin_player_3);

			break;
		case R.layout.game_xam_seat_4:
			backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			marginRight = this.getResources().getDimensionPixelOffset(
					R.dimen.xam_player_margin_leftright_0_4);
			break;
		}

		backgroundParams.setMargins(marginLeft, marginTop, marginRight,
				marginBottom);
		this.backgroundLayout.setLayoutParams(backgroundParams);
	}

	/**
	 * Each call raises hiddenCardCount by one and adds one entry to the hide group. Both happen
	 * under the seat's lock, so the count and the group stay in step when calls come from several
	 * threads.
	 */
	@Override
	public void addHiddenCard(Tile card) {
		synchronized (this) {
			this.hiddenCardCount++;
			this.hideGroup.addCard();
		}
	}

	/**
	 * Records whether this is the local player's seat, then lays out again only seats 0 and 2.
	 * Seat 2 as the local player with needShift takes fixed left and bottom offsets instead of
	 * being centred. In every other seat-2 case it is centred at the bottom with the usual margin.
	 * For both seats the hide group sits right of the background, bottom-aligned and raised by a
	 * small bottom margin.
	 */
	@Override
	public final void updateState(boolean isYou, boolean needShift) {
		// Modify the name
		this.revealed = isYou;
		// The name is written only for the local player, so other seats keep whatever text they
		// already had.
		if (isYou) {
			if (AppConfig.hidePlayerNames)
				this.nameText.setText("*****");
			else
				this.nameText.setText(this.player.name);
		}

		if (this.seatNumber == 2 || this.seatNumber == 0) {
			int marginTop = 0, marginLeft = 0, marginRight = 0, marginBottom = 0;
			RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(
					this.getResources().getDimensionPixelOffset(
							R.dimen.player_progressview_width),
					this.getResources().getDimensionPixelOffset(
							R.dimen.player_progressview_height));
			if (this.seatNumber == 2) {
				backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
				if (isYou) {
					if (needShift) {
						marginLeft = this.getResources()
								.getDimensionPixelOffset(R.dimen.dimen20);
						marginBottom = this
								.getResources()
								.getDimensionPixelOffset(R.dimen.dimen37);
					} else {
						backgroundParams.addRule(
								RelativeLayout.CENTER_HORIZONTAL, -1);
						marginBottom = this.getResources()
								.getDimensionPixelOffset(
										R.dimen.xam_player_margin_bottom_2);
					}
				} else {
					backgroundParams.addRule(
							RelativeLayout.CENTER_HORIZONTAL, -1);
					marginBottom = this.getResources()
							.getDimensionPixelOffset(
									R.dimen.xam_player_margin_bottom_2);
				}

				RelativeLayout.LayoutParams hide_group_params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				hide_group_params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.background);
				hide_group_params.addRule(RelativeLayout.RIGHT_OF,
						R.id.background);

				// The new params have zero margins, so only the bottom margin changes here.
				hide_group_params.setMargins(hide_group_params.leftMargin,
						hide_group_params.topMargin, hide_group_params.rightMargin,
						this.getResources().getDimensionPixelSize(R.dimen.dimen10));

				this.hideGroup.setLayoutParams(hide_group_params);
			} else if (this.seatNumber == 0) {
				marginLeft = this.getResources().getDimensionPixelOffset(
						R.dimen.xam_player_margin_leftright_0_4);
				RelativeLayout.LayoutParams hide_group_params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				hide_group_params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.background);
				hide_group_params.addRule(RelativeLayout.RIGHT_OF,
						R.id.background);
				hide_group_params.setMargins(0, 0, 0, this.getResources()
						.getDimensionPixelOffset(R.dimen.dimen19));
				this.hideGroup.setLayoutParams(hide_group_params);
			}

			backgroundParams.setMargins(marginLeft, marginTop, marginRight,
					marginBottom);
			this.backgroundLayout.setLayoutParams(backgroundParams);
		}
	}

	/**
	 * Seats 1 and 3, and any hand of five or fewer cards, go in one call with second argument 0.
	 * Otherwise the first five cards go with 0 and the rest with 1. For example, a ten-card hand
	 * sends cards 0-4 with 0 and cards 5-9 with 1.
	 */
	@Override
	public void addCards(Tile[] cards) {
		synchronized (this) {
			if (this.seatNumber == 1 || this.seatNumber == 3 || cards.length <= 5) {
				this.handCards.addCards(cards, 0);
			} else {
				Tile[] topCards = new Tile[5];
				for (int i = 0; i < topCards.length; i++) {
					topCards[i] = cards[i];
				}
				this.handCards.addCards(topCards, 0);

				Tile[] bottomCards = new Tile[cards.length - topCards.length];
				for (int i = 0; i < bottomCards.length; i++) {
					bottomCards[i] = cards[i + topCards.length];
				}
				this.handCards.addCards(bottomCards, 1);
			}
		}
	}

	/**
	 * onRelease runs first because it sets layoutResId and layoutParams for the new number, and
	 * setLayoutParams below applies those params. Seats 0 to 4 all lay out the hand again in the
	 * same way. Any other number skips that step.
	 */
	@Override
	public final void setSeatNumber(int seatNumber) {
		super.setSeatNumber(seatNumber);
		this.onRelease();
		this.initView();
		this.setLayoutParams(this.layoutParams);

		if (this.seatNumber == 0 || this.seatNumber == 2 || this.seatNumber == 4) {
			this.handCards.relayoutCards();
		} else if (this.seatNumber == 1 || this.seatNumber == 3) {
			this.handCards.relayoutCards();
		}
	}

	/**
	 * A null status restores the name through updateName. Any other text replaces the name and is
	 * drawn in yellow.
	 */
	public final void setStatusText(String status) {
		if (status == null) {
			this.updateName();
		} else {
			this.nameText.setText(status);
			this.nameText.setTextColor(Color.parseColor("#FFFF00"));
		}
	}

	/**
	 * Builds fresh wrap-content params and picks the layout resource by seat number. Seat 0 keeps
	 * the default top-left placement with left and top margins. Seat 4 is right-aligned with right
	 * and top margins. Seat 2 fills the height and is centred at the bottom. Seat 3 is
	 * right-aligned. Seat 1 keeps the default placement. An unknown number leaves layoutResId as
	 * it was and every margin at zero.
	 */
	@Override
	protected final void onRelease() {
		this.layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int marginRight = 0;
		int marginLeft = 0;
		// the top seats (0 and 4) below the table's title, as Liêng's
		int marginTop = 0;
		switch (this.seatNumber) {
		case 0:
			this.layoutResId = R.layout.game_xam_seat_0;
			marginLeft = this.getResources().getDimensionPixelOffset(
					R.dimen.dimen99);
			marginTop = this.getResources().getDimensionPixelOffset(R.dimen.dimen20);
			break;
		case 1:
			this.layoutResId = R.layout.game_xam_seat_1;
			break;
		case 2:
			this.layoutResId = R.layout.game_xam_seat_2;
			// as high as the table, so the box keeps the bottom margin that lifts it over the chat button
			this.layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			this.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			break;
		case 3:
			this.layoutResId = R.layout.game_xam_seat_3;
			this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			break;
		case 4:
			this.layoutResId = R.layout.game_xam_seat_4;
			this.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			marginRight = this.getResources().getDimensionPixelOffset(
					R.dimen.dimen99);
			marginTop = this.getResources().getDimensionPixelOffset(R.dimen.dimen20);
			break;
		}

		// The bottom margin here is always zero. Seat 2's lift comes from its background margins
		// in applyLayout and updateState.
		this.layoutParams.setMargins(marginLeft, marginTop, marginRight, 0);
	}

}
