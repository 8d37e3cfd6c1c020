/*
 * A chat bubble text view whose background drawable points toward the seat that spoke, chosen from
 * the seat position given to the first constructor.
 */
package com.ixnevan.customviews.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ixnevan.customviews.AutoMarqueeTextView;
import com.ixnevan.ui.R;

public class ChatMessage extends AutoMarqueeTextView {
	private int position;
	/**
	 * inPos runs from 0 to 11: 0–2 are the bottom, 3–5 the top, 6–8 the left and 9–11 the right
	 * edge of the table. Any other value leaves the bubble with no background.
	 */
	public ChatMessage(int inPos, Context context){
		super(context);
		position = inPos;
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		setTextColor(Color.BLACK);
		// The bubble background depends on where the seat sits on the table
		switch (position) {
		case 0:
			setBackgroundResource(R.drawable.chat_bottom_center);
			break;
		case 1:
			setBackgroundResource(R.drawable.chat_bottom_left);
			break;
		case 2:
			setBackgroundResource(R.drawable.chat_bottom_right);
			break;
		case 3:
			setBackgroundResource(R.drawable.chat_top_center);
			break;
		case 4:
			setBackgroundResource(R.drawable.chat_top_left);
			break;
		case 5:
			setBackgroundResource(R.drawable.chat_top_right);
			break;
		case 6:
			setBackgroundResource(R.drawable.chat_left_center);
			break;
		case 7:
			setBackgroundResource(R.drawable.chat_left_top);
			break;
		case 8:
			setBackgroundResource(R.drawable.chat_left_bottom);
			break;
		case 9:
			setBackgroundResource(R.drawable.chat_right_center);
			break;
		case 10:
			setBackgroundResource(R.drawable.chat_right_top);
			break;
		case 11:
			setBackgroundResource(R.drawable.chat_right_bottom);
			break;
		}
	}
	/**
	 * The XML inflation constructors set no text size, colour or background, so bubbles built from
	 * a layout get none of the seat styling.
	 */
	public ChatMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ChatMessage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
