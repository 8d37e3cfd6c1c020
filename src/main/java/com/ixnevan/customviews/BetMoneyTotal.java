package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;

/*
 * The pot in the middle of the table; it stays in place but is not shown while empty
 */
public class BetMoneyTotal extends BetMoney {

	public BetMoneyTotal(Context context) {
		super(context);
	}

	public BetMoneyTotal(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAmount(long amount) {
		super.setAmount(amount);
		// INVISIBLE, not GONE, so the pot keeps its space and nothing around it moves. Both 0 and
		// negative amounts hide it.
		setVisibility(amount > 0 ? VISIBLE : INVISIBLE);
	}
}
