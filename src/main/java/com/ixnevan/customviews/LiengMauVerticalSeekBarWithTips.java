/*
 * A raise slider variant that binds its own seek bar, amount text, plus and minus buttons and
 * preset toggles. It enables each preset only when the given cash covers it. minChip, potValue,
 * blindValue, chipUnits and chipStep are inherited fields.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixnevan.ui.R;

public class LiengMauVerticalSeekBarWithTips extends VerticalSeekBarWithTips {
	public LiengMauVerticalSeekBarWithTips(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void initViews() {
		seekBar = (SeekBar) findViewById(R.id.raise_seek_bar);
		amountText = (TextView) findViewById(R.id.textView1);

		seekBar.setOnSeekBarChangeListener(new LiengMauSeekBarListener(this));
		((ImageButton) findViewById(R.id.raise_bar_minus_btn))
				.setOnClickListener(new LiengMauMinusListener(this));
		((ImageButton) findViewById(R.id.raise_bar_plus_btn))
				.setOnClickListener(new LiengMauPlusListener(this));

		potButton = (ToggleButton) findViewById(R.id.raise_bar_pot_btn);
		threeXButton = (ToggleButton) findViewById(R.id.raise_bar_3x_btn);
		twoXButton = (ToggleButton) findViewById(R.id.raise_bar_2x_btn);
		minButton = (ToggleButton) findViewById(R.id.raise_bar_min_btn);
		allInButton = (ToggleButton) findViewById(R.id.raise_bar_allin_btn);

		// Each toggle gets its index into raiseButtonIds.
		for (int i = 0; i < raiseButtonIds.length; i++) {
			((ToggleButton) findViewById(raiseButtonIds[i]))
					.setOnCheckedChangeListener(new LiengMauToggleListener(this, i));
		}
	}

	@Override
	public final void updateForCash(long s) {
		cashValue = s;

		// The second test fails when minChip is negative or the doubled value overflows to
		// something smaller.
		if ((minChip * 2L <= cashValue) && (minChip * 2L >= minChip)) {
			twoXButton.setEnabled(true);
		} else {
			twoXButton.setEnabled(false);
		}

		if ((minChip * 3L <= cashValue) && (minChip * 3L >= minChip)) {
			threeXButton.setEnabled(true);
		} else {
			threeXButton.setEnabled(false);
		}

		// The pot preset needs a nonzero pot that is affordable and at least minChip.
		if ((potValue <= cashValue) && (potValue != 0L)
				&& (potValue >= minChip)) {
			potButton.setEnabled(true);
		} else {
			potButton.setEnabled(false);
		}

		try {
			// This is ceiling division of the cash above the minimum by the blind. With cash 1000,
			// minChip 200 and blind 100 it gives (800 + 99) / 100 = 8 units. A zero blind throws
			// ArithmeticException, which is caught, and chipUnits then keeps its previous value.
			chipUnits = (int) ((cashValue - minChip + blindValue - 1L) / blindValue);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// For example, cash below minChip gives zero or fewer units, and this raises it to 1
		// before the bar maximum is set.
		chipUnits = (chipUnits <= 0) ? 1 : chipUnits;
		seekBar.setMax(chipUnits * chipStep);
	}
}
