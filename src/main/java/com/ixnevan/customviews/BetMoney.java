package com.ixnevan.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

/*
 * A chip amount shown on the table: a bet in front of a seat, or chips flying between seats and the pot
 */
public class BetMoney extends TextView {
	/**
	 * 0 until setAmount is called, and the text stays empty until then.
	 */
	protected long amount = 0;

	/**
	 * This constructor sets the look in code; the one with attrs takes it from the layout instead.
	 */
	public BetMoney(Context context) {
		super(context);
		setBackgroundResource(R.drawable.shape_betmoney_bg);
		setTextColor(Color.WHITE);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		setTypeface(Typeface.DEFAULT_BOLD);
		setGravity(Gravity.CENTER);
		setSingleLine();
	}

	public BetMoney(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAmount(long amount) {
		this.amount = amount;
		// The amount is kept as given; only the text is formatted.
		setText(MoneyFormatter.format(amount));
	}

	public final long getAmount() {
		return amount;
	}
}
