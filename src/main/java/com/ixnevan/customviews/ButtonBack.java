package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;

/*
 * The screens' back button; its image and its word come from the layout
 */
public class ButtonBack extends ImageButtonWithLabel {

	/**
	 * No behavior of its own beyond ImageButtonWithLabel.
	 */
	public ButtonBack(Context context) {
		super(context);
	}

	public ButtonBack(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
