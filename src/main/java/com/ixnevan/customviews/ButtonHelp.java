package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;

/*
 * The screens' help button; its image and its word come from the layout
 */
public class ButtonHelp extends ImageButtonWithLabel {

	public ButtonHelp(Context context) {
		super(context);
	}

	/**
	 * Both constructors only pass through; the word is drawn by ImageButtonWithLabel from the
	 * content description.
	 */
	public ButtonHelp(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
