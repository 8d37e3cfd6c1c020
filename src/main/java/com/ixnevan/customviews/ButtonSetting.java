package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;

/*
 * The screens' settings button; its image and its word come from the layout
 */
public class ButtonSetting extends ImageButtonWithLabel {

	public ButtonSetting(Context context) {
		super(context);
	}

	/**
	 * Both constructors only pass through; the word is drawn by ImageButtonWithLabel from the
	 * content description.
	 */
	public ButtonSetting(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
