/*
 * Keeps the amount tip in step with the seek bar: on each progress change it shows the formatted
 * chip value and moves the tip along the track. Touch start and stop are ignored.
 */
package com.ixnevan.customviews;

import android.widget.SeekBar;
import android.widget.RelativeLayout;
import android.util.TypedValue;

import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

final class BuyChipSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final BuyChipDialogBuilder builder;
	
	BuyChipSeekBarListener(BuyChipDialogBuilder builder) {
		this.builder = builder;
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
		builder.seekBarTip.setText(MoneyFormatter.format(builder.chipValueAt(progress)));
		RelativeLayout.LayoutParams tipLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		tipLayout.addRule(RelativeLayout.ABOVE, R.id.layout_seekbar);
		tipLayout.addRule(RelativeLayout.ALIGN_LEFT, R.id.layout_seekbar);
		// The thumb drawable is loaded once and cached on the builder, where the initial
		// positioning runnable shares it.
		if (builder.thumbDrawable == null)
			builder.thumbDrawable = builder.context.getResources()
					.getDrawable(R.drawable.buy_chip_slider_thumb);
		int thumbWidth = builder.thumbDrawable.getIntrinsicWidth()
				- (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						10,
						builder.context.getResources().getDisplayMetrics());
		// This setProgress re-enters the method with progress 1 and max 1, and chipValueAt(1)
		// still gives minAmount; the outer call then finishes with its own progress.
		if (builder.seekBar.getMax() == 0) {
			builder.seekBar.setMax(1);
			builder.seekBar.setProgress(1);
			builder.seekBar.setEnabled(false);
		}
		// The offset is progress over max, times the track width less the thumb; the bottom margin
		// is -5dp.
		tipLayout.setMargins((int)(progress
				* (builder.seekBar.getMeasuredWidth() - thumbWidth) / builder.seekBar
				.getMax()), 0, 0, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, -5, builder.context.getResources()
						.getDisplayMetrics()));
		builder.seekBarTip.setLayoutParams(tipLayout);

	}

}
