/*
 * Draws the content description over the image on each draw, after the image itself, in bold white
 * text with a black shadow, centred in the view. When the word is wider than the view less 4dp, it
 * is split at a space into two lines. The text size is then scaled down until the wider line fits.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

/*
 * An image button that writes its content description over its image, so that a button whose
 * image is a plain shape still says what it does; a long word goes on two lines and shrinks to fit
 */
public class ImageButtonWithLabel extends ImageButton {
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ImageButtonWithLabel(Context context) {
		super(context);
		initLabel();
	}

	public ImageButtonWithLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLabel();
	}

	private void initLabel() {
		labelPaint.setColor(Color.WHITE);
		labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setShadowLayer(2f, 0f, 0f, Color.BLACK);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		CharSequence label = getContentDescription();
		if (label == null || label.length() == 0) {
			return;
		}
		String[] lines = { label.toString() };
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
		float room = getWidth() - 4 * getResources().getDisplayMetrics().density;
		labelPaint.setTextSize(size);
		// The search starts just before the middle, and falls back to the last space. For "Table
		// Settings" (14 chars), the search starts at index 6 and finds no space, so the last space
		// at 5 gives "Table" and "Settings".
		int space = lines[0].indexOf(' ', lines[0].length() / 2 - 1);
		if (space < 0) {
			space = lines[0].lastIndexOf(' ');
		}
		// space > 0 keeps a leading space from making an empty first line; a word with no space
		// stays whole and is only shrunk.
		if (labelPaint.measureText(lines[0]) > room && space > 0) {
			lines = new String[] { lines[0].substring(0, space), lines[0].substring(space + 1) };
		}
		float widest = Math.max(labelPaint.measureText(lines[0]), labelPaint.measureText(lines[lines.length - 1]));
		if (widest > room) {
			// The size shrinks in proportion: with 100px of room and a widest line of 125px, the
			// size becomes 0.8 of 11sp.
			labelPaint.setTextSize(size * room / widest);
		}
		float lineHeight = labelPaint.descent() - labelPaint.ascent();
		// Centres the block of lines vertically; ascent is negative, so subtracting it moves from
		// the top of the block down to the first baseline.
		float y = (getHeight() - lineHeight * lines.length) / 2f - labelPaint.ascent();
		for (String line : lines) {
			canvas.drawText(line, getWidth() / 2f, y, labelPaint);
			y += lineHeight;
		}
	}
}
