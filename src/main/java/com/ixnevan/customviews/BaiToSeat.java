package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;

/*
 * The seat of the betting games (Liêng, Poker, Xì tố, Ba cây, Bài cào, Chương): a turn timer and a hand that fades while the seat waits
 */
public class BaiToSeat extends SeatGeneral {
	/*
	 * Set while the seat's cards must not run their fade animations
	 */
	public boolean isDisabled = false;

	public BaiToSeat(Context context) {
		super(context);
	}

	public BaiToSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiToSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/*
	 * Chooses the layout and the place of the seat for its seat number
	 */
	protected void onRelease() {
	}

	/*
	 * The turn comes to this seat (its timer starts) or leaves it (its timer stops)
	 */
	public void setTurn(boolean turn) {
		// Nothing remembers the last value: each call runs onStart or onStop again, even for the
		// same value twice in a row.
		if (turn) {
			onStart();
		} else {
			onStop();
		}
	}
}
