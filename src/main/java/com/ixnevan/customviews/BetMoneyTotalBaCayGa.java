package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.utils.MoneyFormatter;

/*
 * The Ba cây gà pot: it can stay on the table over several rounds, whose count is shown after the amount
 */
public class BetMoneyTotalBaCayGa extends BetMoneyTotal {

	public BetMoneyTotalBaCayGa(Context context) {
		super(context);
	}

	public BetMoneyTotalBaCayGa(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setAmountAndRounds(long amount, int rounds) {
		// setAmount first, so the pot's visibility rule applies; the text is then replaced when
		// there are several rounds.
		setAmount(amount);
		// One round shows the plain amount. Example: 5000 over 3 rounds shows the formatted 5000
		// followed by " (3)".
		if (rounds > 1) {
			setText(MoneyFormatter.format(amount) + " (" + rounds + ")");
		}
	}
}
