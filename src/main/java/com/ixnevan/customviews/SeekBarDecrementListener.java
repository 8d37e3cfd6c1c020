/*
 * Lowers the vertical seek bar by chipStep progress units; the long result is cast to int, and
 * SeekBar clamps it at 0.
 */
package com.ixnevan.customviews;

import android.view.View;

final class SeekBarDecrementListener implements View.OnClickListener {
	final VerticalSeekBarWithTips tips;

	SeekBarDecrementListener(VerticalSeekBarWithTips tips) {
		this.tips = tips;
	}

	@Override
	public final void onClick(View view) {
		long progress = tips.seekBar.getProgress();
		tips.seekBar.setProgress((int) (progress - tips.chipStep));
	}

}
