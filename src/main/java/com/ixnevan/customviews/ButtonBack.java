package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/*
 * The screens' back button; its image comes from the layout
 */
public class ButtonBack extends ImageButton {

	public ButtonBack(Context context) {
		super(context);
	}

	public ButtonBack(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
