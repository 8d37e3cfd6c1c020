/*
 * Lowers the buy-chip seek bar by one chip step of 30 progress units; SeekBar clamps the result at
 * 0.
 */
package com.ixnevan.customviews;

import android.view.View;

final class BuyChipMinusListener implements View.OnClickListener {
	final BuyChipDialogBuilder builder;

	BuyChipMinusListener(BuyChipDialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public final void onClick(View v) {
		long progress = builder.seekBar.getProgress();
		builder.seekBar.setProgress((int) (progress - 30));
	}

}
