package com.ixnevan.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ixnevan.ui.R;

/*
 * A scrolling row of tag buttons of which one is selected; tapping another one selects it and runs its action
 */
public class BreadToast extends HorizontalScrollView {
	private LinearLayout buttonLayout;
	/**
	 * Null until the first selection.
	 */
	private Button selectedButton;

	public BreadToast(Context context) {
		super(context);
		initView();
	}

	public BreadToast(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setHorizontalScrollBarEnabled(false);
		buttonLayout = new LinearLayout(getContext());
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The row wraps its buttons, so it can grow wider than this view and scroll.
		addView(buttonLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public final void addButton(String title, ToastAction action) {
		Button button = new Button(getContext());
		button.setText(title);
		// Every button starts in the unselected look that selectButton also restores.
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setTextColor(Color.LTGRAY);
		button.setOnClickListener(new ToastButtonListener(this, action, button));
		buttonLayout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/*
	 * Marks the first button selected without running its action
	 */
	public final void selectFirst() {
		if (buttonLayout.getChildCount() > 0) {
			// buttonLayout is private and only addButton adds to it, so every child is a Button.
			selectButton((Button) buttonLayout.getChildAt(0));
		}
	}

	/*
	 * Selects the button; false when it already was the selected one
	 */
	final boolean selectButton(Button button) {
		// Tapping the selected button again changes nothing, and false tells the caller so.
		if (button == selectedButton) {
			return false;
		}
		if (selectedButton != null) {
			// The previous button gets back the same look addButton gave it.
			selectedButton.setSelected(false);
			selectedButton.setBackgroundColor(Color.TRANSPARENT);
			selectedButton.setTextColor(Color.LTGRAY);
		}
		selectedButton = button;
		button.setSelected(true);
		button.setBackgroundResource(R.drawable.dialoghelp_title_selected);
		button.setTextColor(Color.WHITE);
		return true;
	}
}
