/*
 * Gives the Poker table a seat type that adds nothing to LiengSeat: each of its three constructors
 * passes its arguments straight to the matching superclass constructor.
 */
package com.ixnevan.games.songbai.poker.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;

public class PokerSeat extends LiengSeat {

	public PokerSeat(Context context) {
		super(context);
	}

	public PokerSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PokerSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
