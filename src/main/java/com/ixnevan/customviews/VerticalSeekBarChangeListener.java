/*
 * On every progress change, whether from the user or from code, shows the amount for that progress
 * after a dollar sign and moves the amount label to match; touch start and stop do nothing.
 */
package com.ixnevan.customviews;

import android.widget.SeekBar;

import com.ixnevan.utils.MoneyFormatter;

final class VerticalSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	final VerticalSeekBarWithTips tips;

	VerticalSeekBarChangeListener(VerticalSeekBarWithTips tips) {
		this.tips = tips;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		tips.amountText.setText("$" + MoneyFormatter.format(tips.cashForProgress(progress)));
		tips.positionAmountLabel(progress);
	}

}
