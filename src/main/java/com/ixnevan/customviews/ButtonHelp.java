package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/*
 * The screens' help button; its image comes from the layout
 */
public class ButtonHelp extends ImageButton {

	public ButtonHelp(Context context) {
		super(context);
	}

	public ButtonHelp(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
