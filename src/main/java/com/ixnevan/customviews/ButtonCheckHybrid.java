package com.ixnevan.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.ixnevan.ui.StyleableIds;

/*
 * A game action shown either as a button (mode 0: the player's turn, a tap sends the action once),
 * as a check box (mode 1: the action is chosen ahead of the turn) or as a disabled button (mode 2)
 */
public class ButtonCheckHybrid extends FrameLayout {
	private static final int MODE_BUTTON = 0;
	private static final int MODE_CHECKBOX = 1;
	private static final int MODE_DISABLED = 2;

	Button gameButton;
	private CheckBox checkBox;
	/**
	 * Starts in check box mode. initViews applies it once both children exist.
	 */
	private int mode = MODE_CHECKBOX;

	public ButtonCheckHybrid(Context context) {
		super(context);
		initViews(null);
	}

	public ButtonCheckHybrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only index 3 of seekAttrs is read, and it is used as the label. The array is recycled
		// before the child views are built.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.seekAttrs, 0, 0);
		String label = a.getString(3);
		a.recycle();
		initViews(label);
	}

	private void initViews(String label) {
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		gameButton = new Button(getContext());
		addView(gameButton, params);
		checkBox = new CheckBox(getContext());
		// The check box gets its own copy of the params, so changing one child's layout does not
		// move the other.
		addView(checkBox, new LayoutParams(params));
		// the longest label (Check/Fold) whole in a 84x40dp control: one line on the button, two beside the check box
		gameButton.setTextSize(11);
		checkBox.setTextSize(11);
		if (label != null) {
			setText(label);
		}
		setMode(mode);
	}

	public final void setMode(int mode) {
		this.mode = mode;
		switch (mode) {
		case MODE_BUTTON:
			gameButton.setVisibility(View.VISIBLE);
			gameButton.setEnabled(true);
			checkBox.setVisibility(View.GONE);
			// Leaving check box mode clears any choice made ahead of the turn, so isChecked is
			// false in button and disabled modes.
			checkBox.setChecked(false);
			break;
		case MODE_CHECKBOX:
			gameButton.setVisibility(View.GONE);
			checkBox.setVisibility(View.VISIBLE);
			checkBox.setEnabled(true);
			break;
		// Any mode other than 0 and 1 lands here and shows the button disabled.
		default:
			gameButton.setVisibility(View.VISIBLE);
			gameButton.setEnabled(false);
			checkBox.setVisibility(View.GONE);
			checkBox.setChecked(false);
			break;
		}
	}

	public final void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	public final boolean isChecked() {
		return checkBox.isChecked();
	}

	public final void setText(String text) {
		gameButton.setText(text);
		checkBox.setText(text);
	}

	/**
	 * setText always writes both children, so the button's text stands for both.
	 */
	public final String getText() {
		return gameButton.getText().toString();
	}

	/*
	 * Called when the button is tapped; the button is then disabled until the mode is set again
	 */
	public final void setButtonClickListener(View.OnClickListener listener) {
		gameButton.setOnClickListener(listener == null ? null : new ButtonCheckClickListener(this, listener));
	}

	/*
	 * Called when the check box is tapped, after its state changed
	 */
	public final void setCheckBoxClickListener(View.OnClickListener listener) {
		checkBox.setOnClickListener(listener);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// In disabled mode the button stays disabled even when the whole control is enabled. The
		// check box always follows.
		if (mode != MODE_DISABLED) {
			gameButton.setEnabled(enabled);
		}
		checkBox.setEnabled(enabled);
	}
}
