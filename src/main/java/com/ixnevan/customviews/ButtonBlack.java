/*
 * Gives a plain button the black background drawable and white text in both constructors, so it
 * looks the same built in code or from a layout.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import com.ixnevan.ui.R;

/*
 * A dialog button with the black background and white text
 */
public class ButtonBlack extends Button {

	public ButtonBlack(Context context) {
		super(context);
		setBackgroundResource(R.drawable.btn_black_v2);
		setTextColor(Color.WHITE);
	}

	public ButtonBlack(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Set after super, so these replace any background or text colour the layout's attributes
		// applied.
		setBackgroundResource(R.drawable.btn_black_v2);
		setTextColor(Color.WHITE);
	}
}
