/*
 * Raises the vertical seek bar by chipStep progress units; the long result is cast to int, and
 * SeekBar clamps it at the max.
 */
package com.ixnevan.customviews;

import android.view.View;

final class SeekBarIncrementListener implements View.OnClickListener {
	final VerticalSeekBarWithTips tips;

	SeekBarIncrementListener(VerticalSeekBarWithTips tips) {
		this.tips = tips;
	}

	@Override
	public final void onClick(View view) {
		long progress = tips.seekBar.getProgress();
		tips.seekBar.setProgress((int) (progress + tips.chipStep));
	}

}
