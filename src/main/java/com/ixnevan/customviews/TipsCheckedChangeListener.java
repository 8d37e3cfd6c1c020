/*
 * Makes the raise toggles behave like a radio group, and each checked toggle jumps the vertical
 * seek bar to a preset amount.
 */
package com.ixnevan.customviews;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

final class TipsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final VerticalSeekBarWithTips tips;
	final int index;

	TipsCheckedChangeListener(VerticalSeekBarWithTips tips, int index) {
		this.tips = tips;
		this.index = index;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking the previous toggle fires that toggle's own listener, which clears
		// selectedToggle before this one is stored.
		if (tips.selectedToggle != null)
			tips.selectedToggle.setChecked(false);
		if (isChecked) {
			tips.selectedToggle = (ToggleButton) buttonView;
			int progress = 0;
			// Index 0 goes to max. Pot 500, minChip 100, blind 50 and chipStep 10 give index 1 the
			// value 400 / 50 * 10 = 80, and index 2 gives (3 * 50 - 100) / 50 * 10 = 10. The min
			// button goes to 0.
			switch (index) {
				case 0:
					progress = tips.seekBar.getMax();
					break;
				case 1:
					progress = (int) ((tips.potValue - tips.minChip) / tips.blindValue * tips.chipStep);
					break;
				default:
					if (tips.raiseButtonIds[index] == R.id.raise_bar_min_btn)
						progress = 0;
					else
						progress = (int) (((5 - index) * tips.blindValue - tips.minChip) / tips.blindValue * tips.chipStep);
					break;
			}
			Logger.log("VerticalSeekBar", "Set progress: progress: " + progress + ", blind: "
					+ tips.blindValue + ", smooth: " + tips.chipStep);
			tips.seekBar.setProgress(progress);
		} else {
			tips.selectedToggle = null;
		}
	}

}
