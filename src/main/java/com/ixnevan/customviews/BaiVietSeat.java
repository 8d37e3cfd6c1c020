package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.utils.GameException;

/*
 * The seat of the shedding games (Phỏm, Tiến lên, Xâm, Mậu binh): a player is revealed when he takes part in the round,
 * highlighted when he is ready, and the table owner's seat is marked
 */
public class BaiVietSeat extends SeatGeneral {
	/*
	 * Set while the seat's cards must not run their fade animations
	 */
	public boolean isDisabled = false;
	/*
	 * The player takes part in the round
	 */
	public boolean revealed = false;
	/*
	 * The player is ready for the next round
	 */
	public boolean highlighted = false;

	public BaiVietSeat(Context context) {
		super(context);
	}

	public BaiVietSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiVietSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/*
	 * Chooses the layout and the place of the seat for its seat number
	 */
	protected void onRelease() {
	}

	/*
	 * Shows whether the player takes part in the round; own tells whether the seat is the user's
	 */
	public void updateState(boolean playing, boolean own) {
		// revealed always follows playing. The seat shows enabled for a player in the round and
		// disabled otherwise.
		revealed = playing;
		setDisplayState(playing ? STATE_ENABLED : STATE_DISABLED);
	}

	public void setHighlighted(boolean ready) {
		highlighted = ready;
		// Without a background layout only the flag changes.
		if (backgroundLayout != null) {
			backgroundLayout.setSelected(ready);
		}
	}

	/*
	 * The player is ready for the next round
	 */
	public boolean isRevealable() {
		// The ready flag set by setHighlighted.
		return highlighted;
	}

	/*
	 * The seat is the table owner's, who starts the round
	 */
	public boolean isOccupied() {
		// True exactly when isDealer() is.
		return isDealer();
	}

	/*
	 * Clears what the seat shows of the last round before a new one
	 */
	public void verify() throws GameException {
	}
}
