/*
 * Builds a full-screen dialog for choosing a chip amount between a minimum and a maximum, with the
 * maximum capped by the available balance. A seek bar drives the amount at 30 progress units per
 * chip step, and chipValueAt turns progress into money. The plus, minus, seek bar and five preset
 * toggle listeners all read and write this builder's package-private fields, so create() must run
 * before any of them fire.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

public final class BuyChipDialogBuilder {
	private int maxSteps;
	private boolean cancelable = true;
	private String submitText;
	Context context;
	long minAmount, chipStep, chipUnit;
	private long maxAmount;
	TextView seekBarTip;
	SeekBar seekBar;
	ValueListener joinCallback;
	DialogInterface.OnClickListener closeListener;
	ToggleButton firstChipToggle = null;
	Drawable thumbDrawable;
	CheckBox autoBuyCheckBox;
	private CheckBox autoBuyCheckBox2;

	public BuyChipDialogBuilder(Context context, String gameId, long minAmount,
			long maxAmount, long availableBalance, long baseChipAmount) {
		this.context = context;
		this.minAmount = minAmount;
		this.maxAmount = maxAmount;
		chipStep = baseChipAmount;
		chipUnit = maxAmount / 5;

		// Presets are multiples of chipUnit: with chipStep 50, a POKER game gets 500 to 2500 and
		// any other game gets 1000 to 5000; gameId must be non-null.
		if (gameId.equals("POKER"))
			chipUnit = 10 * chipStep;
		else
			chipUnit = 20 * chipStep;
		if (this.maxAmount > availableBalance) {
			this.maxAmount = availableBalance;
		}

		// Ceiling of the range divided by chipStep, which must be nonzero: min 100, max 1030 and
		// step 50 give (930 + 49) / 50 = 19 steps. A balance below the minimum yields zero or
		// fewer steps.
		maxSteps = (int) ((this.maxAmount - this.minAmount + this.chipStep - 1) / this.chipStep);
	}

	public final long chipValueAt(int progress) {
		// Integer division snaps progress to whole steps: with min 100 and step 50, progress 95
		// gives 100 + 3 * 50 = 250. The last step may overshoot and is clamped, e.g. 1050 becomes
		// 1030.
		long chipVal = minAmount + (progress / 30) * chipStep;
		if (progress == 0)
			chipVal = minAmount;
		return chipVal > maxAmount ? maxAmount : chipVal;
	}

	public final BuyChipDialogBuilder disableCancel() {
		cancelable = false;
		return this;
	}

	public final BuyChipDialogBuilder setOnCloseListener(DialogInterface.OnClickListener listener) {
		closeListener = listener;
		return this;
	}

	public final BuyChipDialogBuilder setSubmitParams(String text,
			ValueListener listener) {
		submitText = text;
		joinCallback = listener;
		return this;
	}

	public final TranslucentFullscreenDialog create() {
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final TranslucentFullscreenDialog dialog = new TranslucentFullscreenDialog(
				context);
		// Custom view
		View view = inflate.inflate(R.layout.dialog_buychipjoinroom, null);

		dialog.addContentView(
				view,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));

		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;

		Button tmpCloseBtn = (Button) view
				.findViewById(R.id.dialogclosetop_close);
		tmpCloseBtn.setOnClickListener(new BuyChipCloseListener(this, dialog));
		view.findViewById(R.id.layout_dialog_background).setBackgroundColor(
				0x88000000);
		seekBarTip = (TextView) view.findViewById(R.id.buy_chip_seekbar_tip_txt);

		autoBuyCheckBox = (CheckBox) view.findViewById(R.id.buy_chip_autobuy_ckBox);
		autoBuyCheckBox2 = (CheckBox) view.findViewById(R.id.buy_chip_autobuy_ckBox_2);
		// Above SDK 16, both checkboxes get 10dp of left padding rounded to pixels, e.g. 20 px at
		// density 2.0.
		if (Build.VERSION.SDK_INT > 16) {
			float scale = context.getResources().getDisplayMetrics().density;
			int dpAsPixels = (int) (10 * scale + 0.5f);
			autoBuyCheckBox.setPadding(dpAsPixels, autoBuyCheckBox.getPaddingTop(),
					autoBuyCheckBox.getPaddingRight(), autoBuyCheckBox.getPaddingBottom());
			autoBuyCheckBox2.setPadding(dpAsPixels, autoBuyCheckBox2.getPaddingTop(),
					autoBuyCheckBox2.getPaddingRight(), autoBuyCheckBox2.getPaddingBottom());
		}

		seekBar = (SeekBar) view.findViewById(R.id.buy_chip_seekbar);
		// Each chip step spans 30 progress units, matching the plus and minus buttons' moves of
		// 30.
		seekBar.setMax(maxSteps * 30);
		seekBar.setOnSeekBarChangeListener(new BuyChipSeekBarListener(this));
		// Starts mid-range. The tip text is also set directly because setProgress only notifies
		// the listener when the value changes, and with max 0 it does not.
		seekBar.setProgress((seekBar.getMax() >> 1));
		seekBarTip.setText(MoneyFormatter.format(chipValueAt(seekBar.getProgress())));

		// Deferred because the tip offset uses the seek bar's measured width, which is only known
		// after layout.
		seekBarTip.post(new BuyChipInitRunnable(this));

		ImageButton btnMinus = (ImageButton) view
				.findViewById(R.id.buy_chip_minus_btn);
		btnMinus.setOnClickListener(new BuyChipMinusListener(this));

		ImageButton btnPlus = (ImageButton) view
				.findViewById(R.id.buy_chip_plus_btn);
		btnPlus.setOnClickListener(new BuyChipPlusListener(this));

		Button btnSubmit = (Button) view
				.findViewById(R.id.dialogbuychipjoinroom_submit);
		btnSubmit.setText(submitText);
		btnSubmit.setOnClickListener(new ConfirmClickListener(this, dialog));

		Integer[] toggleBtnIds = { R.id.buy_chip_toggle_btn_0,
				R.id.buy_chip_toggle_btn_1, R.id.buy_chip_toggle_btn_2,
				R.id.buy_chip_toggle_btn_3, R.id.buy_chip_toggle_btn_4 };

		for (int i = 0; i < toggleBtnIds.length; i++) {
			ToggleButton btnToggle = (ToggleButton) view
					.findViewById(toggleBtnIds[i]);
			if (i == 0)
				firstChipToggle = btnToggle;
			// For example, i = 2 with chipUnit 500 gives 1500; presets outside minAmount to
			// maxAmount are disabled.
			long chipVal = chipUnit * (i + 1);
			btnToggle.setText(MoneyFormatter.format(chipVal));
			btnToggle.setTextOn(MoneyFormatter.format(chipVal));
			btnToggle.setTextOff(MoneyFormatter.format(chipVal));

			if (chipVal > maxAmount || chipVal < minAmount)
				btnToggle.setEnabled(false);
			btnToggle.setOnCheckedChangeListener(new ToggleCheckListener(this, i + 1));
		}

		TextView txtMax = (TextView) view.findViewById(R.id.buy_chip_max_txt);
		TextView txtMin = (TextView) view.findViewById(R.id.buy_chip_min_txt);
		txtMax.setText(MoneyFormatter.format(maxAmount));
		txtMin.setText(MoneyFormatter.format(minAmount));
		dialog.setCancelable(cancelable);
		dialog.setContentView(view);
		return dialog;
	}

}
