/*
 * Builds a menu entry shown as one padded, vertically centred text row. The label and its colour
 * are fixed at construction, and each createView call makes a new TextView from them.
 */
package com.ixnevan.customviews.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/*
 * A menu entry with a label; its style is the label's text colour
 */
public class BackMenuItem extends SpinnerItem {
	private final String name;
	private final int style;

	public BackMenuItem(int id, String name) {
		// With no colour given, the label is drawn white.
		this(id, name, Color.WHITE);
	}

	public BackMenuItem(int id, String name, int style) {
		super(id);
		this.name = name;
		this.style = style;
	}

	public final String getName() {
		return name;
	}

	@Override
	public View createView(Context context) {
		TextView text = new TextView(context);
		// Converts 10 dp to pixels for this screen's density so the padding keeps its physical
		// size; on a 2.0 density screen it becomes 20 px.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
		text.setPadding(padding, padding, padding, padding);
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		text.setTextColor(style);
		text.setText(name);
		return text;
	}
}
