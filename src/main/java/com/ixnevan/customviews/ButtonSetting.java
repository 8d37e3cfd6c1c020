package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/*
 * The screens' settings button; its image comes from the layout
 */
public class ButtonSetting extends ImageButton {

	public ButtonSetting(Context context) {
		super(context);
	}

	public ButtonSetting(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
