/*
 * OK button handler: it dismisses the dialog, then reports the seekbar amount and the selected
 * option to the builder's listener.
 */
package com.ixnevan.games.football.customviews;

import android.view.View;
import android.widget.SeekBar;

final class ConfirmClickListener implements android.view.View.OnClickListener
{
	final SeekBar			seekBar;
	final BetDialogBuilder	builder;
	final TransparentDialog	dialog;

	ConfirmClickListener(BetDialogBuilder b1, TransparentDialog a1, SeekBar seekBar)
	{
		this.builder = b1;
		dialog = a1;
		this.seekBar = seekBar;
	}

	public final void onClick(View v)
	{
		dialog.dismiss();
		// The listener must have been set with setListener before this click.
		this.builder.listener.onConfirm(builder.progressToChip(seekBar.getProgress()), builder.selectedOption);
	}
}
