/*
 * Redraws the formatted amount label on every seekbar change, whether from the user or not, using
 * the builder's progress-to-chip mapping; touch start and stop are ignored.
 */
package com.ixnevan.games.football.customviews;

import android.widget.SeekBar;
import android.widget.TextView;

import com.ixnevan.utils.MoneyFormatter;

final class ProgressChangeListener implements android.widget.SeekBar.OnSeekBarChangeListener
{
	final BetDialogBuilder	builder;
	final TextView			text;

	ProgressChangeListener(BetDialogBuilder b1, TextView tv)
	{
		builder = b1;
		text = tv;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// For example, progress 45 with a minimum of 1000 shows the formatted 1500.
		text.setText(MoneyFormatter.format(builder.progressToChip(progress)));
	}

	public final void onStartTrackingTouch(SeekBar seekbar)
	{
	}

	public final void onStopTrackingTouch(SeekBar seekbar)
	{
	}
}
