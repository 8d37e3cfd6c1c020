/*
 * Stacks a full-size button and a centred spinning chip in one frame, and passes the text, click
 * listener and enabled state on to the inner button. Callers can then treat the frame as one
 * button. The chip starts hidden, and only setEnabledState and hideProgress change it.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ixnevan.ui.StyleableIds;

/*
 * A game button that can show a spinning chip over itself while its request waits for the server
 */
public class ButtonProgress extends FrameLayout {
	private Button button;
	private ProgressBarChipSilver progress;

	public ButtonProgress(Context context) {
		super(context);
		initViews(null);
	}

	public ButtonProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.seekAttrs, 0, 0);
		// Index 3 of the shared seekAttrs set holds the label; only the string is kept, because
		// the array is recycled before the views are built.
		String label = a.getString(3);
		a.recycle();
		initViews(label);
	}

	private void initViews(String label) {
		button = new Button(getContext());
		addView(button, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		progress = new ProgressBarChipSilver(getContext());
		progress.setProgressAnimation();
		addView(progress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// Hidden right after being added, so a new button shows no chip until a request marks it
		// loading.
		progress.setVisibility(View.GONE);
		if (label != null) {
			button.setText(label);
		}
	}

	public final void setText(String text) {
		button.setText(text);
	}

	public final String getText() {
		return button.getText().toString();
	}

	public final void hideProgress() {
		progress.setVisibility(View.GONE);
	}

	/*
	 * Enables the button, and shows the spinning chip while a request is pending
	 */
	public final void setEnabledState(boolean enabled, boolean loading) {
		setEnabled(enabled);
		// The chip does not depend on enabling: setEnabledState(false, true) gives a disabled
		// button with a spinning chip.
		progress.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		// The listener goes to the inner button, which fills the frame, rather than to the frame
		// itself.
		button.setOnClickListener(listener);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The inner button is also disabled, because a parent's enabled state does not pass down
		// to its children.
		button.setEnabled(enabled);
	}
}
