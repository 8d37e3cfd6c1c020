/*
 * Builds a transparent dialog where the user picks a bet amount on a seekbar, from a minimum up to
 * a maximum capped at a limit, and optionally an option from a spinner. Call setChip, setTitle and
 * setListener before build(), because build reads the chip and title text at that point, and the
 * OK button needs the listener. The package-private fields are shared with the small listener
 * classes: SpinnerSelectListener writes selectedOption, ProgressChangeListener redraws the amount
 * through progressToChip, and ConfirmClickListener reports the final amount and option.
 */
package com.ixnevan.games.football.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixnevan.customviews.ButtonSpinner;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

public final class BetDialogBuilder
{
	BetConfirmListener		listener;
	private String			chip;
	/**
	 * step is the chip increment, fixed at 500 by the constructor.
	 */
	private long			minChip, maxChip, step;
	/**
	 * Number of increments from the minimum to the capped maximum, rounded up.
	 */
	private int				steps;
	String					selectedOption	= "";
	String					options[];
	private String			optionLabels[];
	private String			title			= "";
	private Context			context;
	/**
	 * Optional hook that the close and cancel buttons call with -3 before dismissing.
	 */
	DialogInterface.OnClickListener	clickListener;

	public BetDialogBuilder(Context context, long min, long max, long maxLimit, String options[], String optionLabels[])
	{
		this.context = context;
		minChip = min;
		maxChip = max;
		step = 500;
		this.options = options;
		if (options != null)
			selectedOption = options[0];
		this.optionLabels = optionLabels;
		// Clamping happens before steps is computed, so the seekbar range uses the capped maximum.
		if (maxChip > maxLimit)
		{
			maxChip = maxLimit;
		}
		// Ceiling division: min 1000 and max 2700 give (1700 + 499) / 500 = 4 steps.
		steps = (int) ((maxChip - minChip + step - 1) / step);
	}

	// Every step spans 30 units of seekbar progress
	public final long progressToChip(int progress)
	{
		// Every 30 progress units add one step: progress 95 with min 1000 gives 1000 + 3 * 500 =
		// 2500.
		long c = minChip + (progress / 30) * step;
		if (progress == 0)
			c = minChip;
		// The last step can overshoot: 1000 + 4 * 500 = 3000 is clamped to a 2700 maximum.
		if (c > maxChip)
		{
			c = maxChip;
		}
		return c;
	}

	public final TransparentDialog build()
	{
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		TransparentDialog dialog = new TransparentDialog(this.context);

		View dialog2 = inflater.inflate(R.layout.dialog_closetop, null);
		dialog.addContentView(dialog2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		Button close = (Button) dialog2.findViewById(R.id.dialogclosetop_close);

		close.setOnClickListener(new DismissClickListener(this, dialog));

		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dv = inflater.inflate(R.layout.football_bet_dialog, null);

		ButtonSpinner spinner = (ButtonSpinner) dv.findViewById(R.id.football_bet_spinner_btn);

		// Without labels the spinner is hidden and selectedOption keeps its constructor value.
		if (this.optionLabels == null)
		{
			spinner.setVisibility(View.GONE);
		} else
		{
			for (int i = 0; i < optionLabels.length; i++)
			{
				// Item ids are array indices, which SpinnerSelectListener uses to look up options.
				spinner.addItem(i, optionLabels[i]);

			}
			spinner.setOnSelectListener(new SpinnerSelectListener(this));
		}
		TextView titleText = (TextView) dv.findViewById(R.id.dialogbuychipjoinroom_gametitle);
		// An empty title keeps the layout's own text.
		if (this.title.length() > 0)
		{
			titleText.setText(this.title);
		}

		final TextView currentchip1 = (TextView) dv.findViewById(R.id.dialogbuychipjoinroom_currentchip);
		final TextView currentchip2 = (TextView) dv.findViewById(R.id.dialogbuychipjoinroom_chip);

		currentchip2.setText(this.chip);

		SeekBar seekbar = (SeekBar) dv.findViewById(R.id.dialogbuychipjoinroom_seekbar);
		// 30 units per step, matching progressToChip.
		seekbar.setMax(steps * 30);
		currentchip1.setText(MoneyFormatter.format(progressToChip(seekbar.getProgress())));

		seekbar.setOnSeekBarChangeListener(new ProgressChangeListener(this, currentchip1));

		Button cancel = (Button) dv.findViewById(R.id.football_bet_dialog_cancel_btn);
		cancel.setOnClickListener(new CancelClickListener(this, dialog));

		Button ok = (Button) dv.findViewById(R.id.football_bet_dialog_ok_btn);
		ok.setOnClickListener(new ConfirmClickListener(this, dialog, seekbar));

		TextView textMax = (TextView) dv.findViewById(R.id.max);
		TextView textMin = (TextView) dv.findViewById(R.id.min);
		TextView textMaxTitle = (TextView) dv.findViewById(R.id.maxtitle);
		TextView textMinTitle = (TextView) dv.findViewById(R.id.mintitle);
		textMax.setText(MoneyFormatter.format(this.maxChip));
		textMin.setText(MoneyFormatter.format(this.minChip));
		textMaxTitle.setText(dialog2.getContext().getString(R.string.maxtitle));
		textMinTitle.setText(dialog2.getContext().getString(R.string.mintitle));

		((RelativeLayout) dialog2.findViewById(R.id.dialogclosetop_content)).addView(dv);

		dialog.setContentView(dialog2);
		return dialog;
	}

	public final BetDialogBuilder setListener(BetConfirmListener listener)
	{
		this.listener = listener;
		return this;
	}

	public final BetDialogBuilder setChip(String chip)
	{
		this.chip = chip;

		return this;
	}

	public final void setTitle(String title)
	{
		this.title = title;
	}
}
