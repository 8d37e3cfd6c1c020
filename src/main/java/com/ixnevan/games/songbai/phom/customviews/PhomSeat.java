/*
 * Shows one player's seat at the phom table, holding four ArrayCard rows addressed by integer id:
 * 0 hand, 1 discard, 2 phom, 3 taken cards, looked up by findViews after each inflate. The add,
 * remove and clear methods switch on that id and silently skip ids outside 0–3, while
 * getRowLocation throws for them. setSeatNumber drives a rebuild: onRelease picks the layout
 * resource and placement for the seat, initView rebuilds the views, and the rows are relaid.
 * updateState and onPostInflate place the progress background and chat bubble per seat from
 * dimension resources, and onReset, onStart, onStop and onSeatIndexChanged toggle isDisabled and
 * start or clear the discard row's fade.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.base.ChatMessage;
import com.ixnevan.customviews.game.ArrayCard;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

public class PhomSeat extends BaiVietSeat {

	/**
	 * Row 0; searched first by findCardLocation and emptied of a tile by addCard.
	 */
	private ArrayCard	handCardRow;
	/**
	 * Row 1, package-visible; besides holding cards it is the view onReset fades, that onStart,
	 * onStop and onSeatIndexChanged stop fading, and that updateState moves by editing its layout
	 * params.
	 */
	ArrayCard	     	discardRow;

	/**
	 * Row 2; addCardGroups appends whole groups to it after the sub-rows it already has.
	 */
	private ArrayCard	phomRow;
	/**
	 * Row 3; unlike rows 0–2 it is not relaid by setSeatNumber and not searched by
	 * findCardLocation.
	 */
	private ArrayCard	takeCardRow;

	/**
	 * Skips initAttributes and initView, unlike the attribute constructors, so the card rows stay
	 * null until findViews runs.
	 */
	public PhomSeat(Context context) {
		super(context);
	}

	public PhomSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Exceptions from reading attributes or building the view are logged, not rethrown, so the
		// seat can exist with its rows still null.
		try {
			this.initAttributes(attrs, 0);
			this.initView();
		} catch (Exception e) {
			Logger.error(getClass().getName(), "Error:"+e.getMessage(), e);
		}
	}

	public PhomSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		try {
			this.initAttributes(attrs, defStyle);
			this.initView();
		} catch (Exception e) {
			Logger.error(getClass().getName(), "Error:"+e.getMessage(), e);
		}
	}

	/**
	 * Reads the first entry of StyleableIds.seekAttrs as the layout resource, falling back to
	 * game_phom_seat_0 when the XML sets none; recycle frees the TypedArray and must come after
	 * the read.
	 */
	private void initAttributes(AttributeSet attrs, int defStyle) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, defStyle, 0);
		layoutResId = a.getResourceId(0, R.layout.game_phom_seat_0);
		a.recycle();
	}

	/**
	 * Despite the name, only removes the tile from the hand row and then the discard row; a
	 * GameException from the hand removal propagates and leaves the discard row untouched.
	 */
	public void addCard(final Tile tile) throws GameException {
		handCardRow.removeCard(tile);
		discardRow.removeCard(tile);
	}

	/**
	 * Row ids 0–3 pick the hand, discard, phom or take row, each add passing 0 as the second
	 * argument; any other id, including PlayerSeat's -1, adds nothing here.
	 */
	public void addCardToRow(final Tile tile, final int row) {
		switch (row) {
			case 0:
				handCardRow.addCard(tile, 0);
				break;
			case 1:
				discardRow.addCard(tile, 0);
				break;
			case 2:
				phomRow.addCard(tile, 0);
				break;
			case 3:
				takeCardRow.addCard(tile, 0);
				break;
		}
	}

	/**
	 * Appends each group after the sub-rows already present: with getRowCount() returning 2 and
	 * three groups, they go to indices 2, 3 and 4. lastIndex is read once before any add, and an
	 * empty list adds nothing.
	 */
	public final void addCardGroups(final ArrayList<Tile[]> cardGroups) {
		final int lastIndex = phomRow.getRowCount();
		final int groupSize = cardGroups.size();

		for(int i=0; i < groupSize; i++) {
			phomRow.addCards(cardGroups.get(i), i+lastIndex);
		}
	}

	/**
	 * Stores the flag in revealed, which isSeatEnabled returns. The name is set only when
	 * enabling, masked when AppConfig.hidePlayerNames is set; disabling leaves the last text. Only
	 * seats 0 and 2 move backgroundLayout, sized to the progress view; seats 1 and 3 change
	 * nothing else.
	 */
	@Override
	public final void updateState(boolean enabled, boolean animation) {
		this.revealed = enabled;
		if (enabled) {
			// Check if display username option is set
			if (AppConfig.hidePlayerNames) {
				nameText.setText("*****");
			} else {
				nameText.setText(player.name);
			}
		}

		if (seatNumber == 2 || seatNumber == 0) {
			final RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.player_progressview_width), getResources().getDimensionPixelOffset(R.dimen.player_progressview_height));
			// Margins start at 0 and only the branch for this seat and state fills some, so the
			// single setMargins call below always gets a full set.
			int margin_bottom = 0, margin_right = 0, margin_left = 0, margin_top = 0;

			if (seatNumber == 2) {
				// ProgressView
				rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);

				// Seat 2 has three layouts: enabled with animation keeps bottom alignment with a
				// dimen37 bottom margin and puts the discard row at dimen318 and dimenMinus53;
				// enabled without animation also aligns right with a side margin and uses
				// dimenMinus50 for the discard top; disabled centres horizontally over the tienlen
				// bottom margin with the discard row at left 0.
				if (enabled) {
					if (animation) {
						margin_bottom = getResources().getDimensionPixelOffset(R.dimen.dimen37);
						margin_left = 0;
						
						// The discard row's existing params object is edited in place; no
						// setLayoutParams call follows for it.
						final RelativeLayout.LayoutParams discardLayoutParams = (RelativeLayout.LayoutParams) discardRow.getLayoutParams();
						int margin_discard_left = getResources().getDimensionPixelOffset(R.dimen.dimen318);
						discardLayoutParams.setMargins(margin_discard_left, getResources().getDimensionPixelOffset(R.dimen.dimenMinus53), 0, 0);
						
						
					}
					else {
						rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
						margin_right = getResources().getDimensionPixelOffset(R.dimen.phom_player_0_2_margin_left_right);
						
						final RelativeLayout.LayoutParams discardLayoutParams = (RelativeLayout.LayoutParams) discardRow.getLayoutParams();
						int margin_discard_left = getResources().getDimensionPixelOffset(R.dimen.dimen318);
						discardLayoutParams.setMargins(margin_discard_left, getResources().getDimensionPixelOffset(R.dimen.dimenMinus50), 0, 0);

					}
				}
				else {
					rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
					margin_bottom = getResources().getDimensionPixelOffset(R.dimen.tienlen_player_margin_bottom_2);
					final RelativeLayout.LayoutParams discardLayoutParams = (RelativeLayout.LayoutParams) discardRow.getLayoutParams();
					discardLayoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dimenMinus53), 0, 0);

				}
			}
			// seat 0
			else if (seatNumber == 0) {
				// Seat 0 only gets a left margin when enabled and is centred when not; its discard
				// row is not touched.
				if (enabled) {
					margin_left = getResources().getDimensionPixelOffset(R.dimen.phom_player_0_2_margin_left_right);
				}
				else {
					rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
				}
			}
			rlParams.setMargins(margin_left, margin_top, margin_right, margin_bottom);

			backgroundLayout.setLayoutParams(rlParams);

		}
	}

	/**
	 * Unlike addCardToRow, rejects a null array with GameException before the switch; an empty
	 * array or an id outside 0–3 adds nothing. Tiles go in array order, each with 0 as the second
	 * argument.
	 */
	public void addCardsToRow(final Tile[] tileList, final int row) throws GameException {
		if (tileList == null) {
			throw new GameException("cards array is null");
		}
		switch (row) {
			case 0:
				for (int i = 0; i < tileList.length; i++) {
					handCardRow.addCard(tileList[i], 0);
				}
				break;
			case 1:
				for (int i = 0; i < tileList.length; i++) {
					discardRow.addCard(tileList[i], 0);
				}
				break;
			case 2:
				for (int i = 0; i < tileList.length; i++) {
					phomRow.addCard(tileList[i], 0);
				}
				break;
			case 3:
				for (int i = 0; i < tileList.length; i++) {
					takeCardRow.addCard(tileList[i], 0);
				}
				break;
		}
	}

	/**
	 * Counts the seat as occupied when the dealer view is visible, not by whether a player is set.
	 */
	@Override
	public final boolean isOccupied() {
		return dealerView.getVisibility() == View.VISIBLE;
	}

	/**
	 * Order matters: the base call stores the new number, onRelease uses it to choose layoutResId
	 * and build layoutParams, initView rebuilds the views, and only then are the params applied
	 * and the rows relaid. Seats outside 0–3 skip the relayout.
	 */
	@Override
	public final void setSeatNumber(final int seatNumber) {
		super.setSeatNumber(seatNumber);
		this.onRelease();
		this.initView();
		setLayoutParams(layoutParams);

		// Both branches relay the same three rows, so every seat 0–3 gets the same treatment.
		if (this.seatNumber == 0 || this.seatNumber == 2) {
			handCardRow.relayoutCards();
			discardRow.relayoutCards();
			phomRow.relayoutCards();
		} else if (this.seatNumber == 1 || this.seatNumber == 3) {
			handCardRow.relayoutCards();
			discardRow.relayoutCards();
			phomRow.relayoutCards();
		}

		// Seat 2's progress background starts centred at the bottom, matching updateState's
		// disabled layout for that seat.
		if (this.seatNumber == 2) {
			// Position the progress view
			RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.player_progressview_width), getResources().getDimensionPixelOffset(R.dimen.player_progressview_height));
			rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			rlParams.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.tienlen_player_margin_bottom_2));

			backgroundLayout.setLayoutParams(rlParams);
		}
	}

	/**
	 * Unlike addCardToRow, the caller chooses the second argument passed to the phom row.
	 */
	public final void addCardToPhomRow(final Tile tile, final int index) {
		phomRow.addCard(tile, index);
	}

	/**
	 * Reports the inherited highlighted flag.
	 */
	@Override
	public final boolean isRevealable() {
		return highlighted;
	}

	/**
	 * Searches the hand row first and, only when it gives null, returns whatever the discard row
	 * reports; the phom and take rows are not searched.
	 */
	public int[] findCardLocation(final Tile tile) {
		int[] location = handCardRow.getCardLocation(tile);
		if (location == null) {
			location = discardRow.getCardLocation(tile);
		}
		return location;
	}

	/**
	 * After the base check, empties all four rows; clearRow swallows each row's exception, so one
	 * failing row neither stops the others nor makes verify throw.
	 */
	@Override
	public void verify() throws GameException {
		super.verify();
		clearRow(0);
		clearRow(1);
		clearRow(2);
		clearRow(3);

	}

	/**
	 * Restarts the progress view from index and marks the seat disabled; clearing the animation
	 * stops the discard row fade onReset started.
	 */
	@Override
	public final void onSeatIndexChanged(final int index) {
		progressView.startFrom(index);
		isDisabled = true;
		discardRow.clearAnimation();

	}

	/**
	 * Ids outside 0–3 are ignored; a GameException from the row propagates to the caller.
	 */
	public void removeCardFromRow(final Tile cardData, final int rowId) throws GameException {
		switch (rowId) {
			case 0:
				handCardRow.removeCard(cardData);
				break;
			case 1:
				discardRow.removeCard(cardData);
				break;
			case 2:
				phomRow.removeCard(cardData);
				break;
			case 3:
				takeCardRow.removeCard(cardData);
				break;
		}
	}

	/**
	 * Each row's removeAllCards is wrapped separately and only printed on failure; ids outside
	 * 0–3, such as -1, clear nothing here.
	 */
	public void clearRow(final int rowId) {
		switch (rowId) {
			case 0:
				try {
					handCardRow.removeAllCards();
				} catch (final Exception e) {
					e.printStackTrace();
				}
				break;
			case 1:
				try {
					discardRow.removeAllCards();
				} catch (final Exception e) {
					e.printStackTrace();
				}
				break;
			case 2:
				try {
					phomRow.removeAllCards();
				} catch (final Exception e) {
					e.printStackTrace();
				}
				break;
			case 3:
				try {
					takeCardRow.removeAllCards();
				} catch (final Exception e) {
					e.printStackTrace();
				}
				break;

		}
	}

	/**
	 * Places the chat bubble per seat: each seat picks a ChatMessage number, an alignment and two
	 * margins, then the seat's on-screen position is added to every margin. Example: seat 1 at
	 * screen (40, 20) gets left dimen105+40, top dimen156+20, right 40 and bottom 20.
	 */
	@Override
	public final void onPostInflate() {
		super.onPostInflate();
		int margin_bottom = 0, margin_right = 0, margin_left = 0, margin_top = 0;
		final RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		switch (seatNumber) {
			case 0:
				chatMessage = new ChatMessage(5, getContext());
				rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
				margin_right = getResources().getDimensionPixelOffset(R.dimen.dimen285);
				margin_top = getResources().getDimensionPixelOffset(R.dimen.dimen102);
				break;
			case 1:
				chatMessage = new ChatMessage(7, getContext());
				margin_left = getResources().getDimensionPixelOffset(R.dimen.dimen105);
				margin_top = getResources().getDimensionPixelOffset(R.dimen.dimen156);
				break;
			case 2:
				chatMessage = new ChatMessage(1, getContext());
				rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
				margin_left = getResources().getDimensionPixelOffset(R.dimen.dimen286);
				margin_bottom = getResources().getDimensionPixelOffset(R.dimen.dimen94);
				break;
			case 3:
				chatMessage = new ChatMessage(10, getContext());
				rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
				margin_right = getResources().getDimensionPixelOffset(R.dimen.dimen104);
				margin_top = getResources().getDimensionPixelOffset(R.dimen.dimen102);
				break;
		}

		final int[] xy = new int[2];
		getLocationOnScreen(xy);

		rlParams.setMargins(margin_left + xy[0], margin_top + xy[1], margin_right + xy[0], margin_bottom + xy[1]);
		chatMessage.setLayoutParams(rlParams);

	}

	/**
	 * Unlike the other row switches, an id outside 0–3 throws GameException here.
	 */
	public int[] getRowLocation(final int rowId) throws GameException {
		switch (rowId) {
			case 0:
				return handCardRow.getNextSlotLocation();
			case 1:
				return discardRow.getNextSlotLocation();
			case 2:
				return phomRow.getNextSlotLocation();
			case 3:
				return takeCardRow.getNextSlotLocation();
			default:
				throw new GameException("Last location cannot be calculated");
		}
	}

	/**
	 * Base views are looked up first, then the four rows by id; updateView runs only once a player
	 * is bound, and the dealer marker is reset to the star image on every call.
	 */
	@Override
	protected void findViews() {
		super.findViews();
		handCardRow = (ArrayCard) this.findViewById(R.id.row_handcard);
		discardRow = (ArrayCard) this.findViewById(R.id.row_discard);
		phomRow = (ArrayCard) this.findViewById(R.id.phom);
		takeCardRow = (ArrayCard) this.findViewById(R.id.row_takecard);
		if (player != null) {
			super.updateView();
		}
		dealerView.setImageResource(R.drawable.star);

	}

	/**
	 * Both animations are built once, guarded by fadeInAnimation alone since they are created
	 * together here: fadeInAnimation goes from alpha 1 to 0.3 and fadeOutAnimation from 0.3 back
	 * to 1, 300 ms each, each with a listener on this seat. Then the seat is enabled and the
	 * discard row starts fading.
	 */
	@Override
	public final void onReset() {
		super.onReset();

		if (fadeInAnimation == null) {
			fadeInAnimation = new AlphaAnimation(1, 0.3f);
			fadeInAnimation.setDuration(300);
			fadeInAnimation.setAnimationListener(new FadeOutListener(this));

			fadeOutAnimation = new AlphaAnimation(0.3f, 1);
			fadeOutAnimation.setDuration(300);
			fadeOutAnimation.setAnimationListener(new FadeInListener(this));
		}
		isDisabled = false;
		discardRow.startAnimation(fadeInAnimation);

	}

	/**
	 * Only records the layout for the current seat: a fresh WRAP_CONTENT params object with one
	 * placement rule (two for seat 2) and the matching layout resource. For a seat outside 0–3,
	 * layoutResId is unchanged and the params carry no rule.
	 */
	@Override
	protected final void onRelease() {
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		switch (seatNumber) {
			case 0:
				layoutResId = R.layout.game_phom_seat_0;
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
				break;
			case 1:
				layoutResId = R.layout.game_phom_seat_1;
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
				break;
			case 2:
				layoutResId = R.layout.game_phom_seat_2;
				// as high as the table, so the box keeps the bottom margin that lifts it over the chat button
				layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
				break;
			case 3:
				layoutResId = R.layout.game_phom_seat_3;
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
				break;
		}
	}

	/**
	 * Starts the progress view and disables the seat, stopping the discard row fade onReset began.
	 */
	@Override
	public final void onStart() {
		progressView.start();
		isDisabled = true;
		discardRow.clearAnimation();
	}

	/**
	 * Stops the progress view and disables the seat, also stopping the discard row fade.
	 */
	@Override
	public final void onStop() {
		progressView.stop();
		isDisabled = true;
		discardRow.clearAnimation();

	}

	/**
	 * Returns a new array with the cash text's screen x and y.
	 */
	@Override
	public final int[] getCashScreenLocation() {
		final int[] position = new int[2];
		cashText.getLocationOnScreen(position);
		return position;
	}

	/**
	 * Mirrors the last flag passed to updateState, not the view's enabled state.
	 */
	@Override
	public final boolean isSeatEnabled() {
		return revealed;
	}

	/**
	 * Screen x and y of the hand row itself, not of any card in it.
	 */
	public final int[] getHandCardLocation() {
		final int[] location = new int[2];
		handCardRow.getLocationOnScreen(location);
		return location;
	}
}
