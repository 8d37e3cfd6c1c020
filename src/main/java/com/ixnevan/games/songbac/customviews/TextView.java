/*
 * Draws text with an optional outline by rendering twice per frame: a normal fill pass, then a
 * stroke pass using the color, width, join and miter read from XML attributes. The stroke pass
 * temporarily strips the background and compound drawables and swaps paint style and text color.
 * While inOnDraw marks that window, the compound padding getters answer from cached values and
 * invalidate, postInvalidate and requestLayout are dropped. A null strokeColor means only the fill
 * pass runs.
 */
package com.ixnevan.games.songbac.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.ixnevan.ui.StyleableIds;

/**
 * A text view supporting stroke effects.
 */
public class TextView extends android.widget.TextView {
	/**
	 * Stored in left, right, top, bottom order, and each getter below reads its own index while
	 * inOnDraw is set.
	 */
	private int[] compoundPaddings;
	private float strokeMiter;
	private float strokeWidth;
	private Integer strokeColor;
	/**
	 * Stays null when the join attribute holds a value other than 0, 1 or 2.
	 */
	private Paint.Join strokeJoin;
	private boolean inOnDraw = false;

	public TextView(Context context) {
		super(context);
		readAttributes(null);
	}

	public TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	public TextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	private void readAttributes(AttributeSet attrs) {
		// No attributes to read
		if (attrs == null) return;

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.tabAttrs);
		// Index 10 names a font loaded from assets; e.g. "Bold" loads fonts/Bold.ttf.
		String font = typedArray.getString(10);
		Paint.Join join = null;
		if (font != null) {
            this.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/" + font + ".ttf"));
		}

		// A color at index 15 turns the stroke on. Width (13) defaults to 1, miter (14) to 10, and
		// join (16) maps 0, 1 and 2 to miter, bevel and round.
		if (typedArray.hasValue(15)) {
			// Have stroke
			float strokeWidth = typedArray.getFloat(13, 1);
			int strokeColor = typedArray.getColor(15, Color.BLACK);
			float strokeMiter = typedArray.getFloat(14, 10);
			switch (typedArray.getInt(16, 0)) {
            case 0:
                join = Paint.Join.MITER;
                break;
            case 1:
                join = Paint.Join.BEVEL;
                break;
            case 2:
                join = Paint.Join.ROUND;
                break;
			}
			this.strokeWidth = strokeWidth;
			this.strokeColor = strokeColor;
			this.strokeJoin = join;
			this.strokeMiter = strokeMiter;
		}
	}

	@Override
	public int getCompoundPaddingBottom() {
		return !inOnDraw ? super.getCompoundPaddingBottom() : this.compoundPaddings[3];
	}

	@Override
	public int getCompoundPaddingLeft() {
		return !inOnDraw ? super.getCompoundPaddingLeft() : this.compoundPaddings[0];
	}

	@Override
	public int getCompoundPaddingRight() {
		return !inOnDraw ? super.getCompoundPaddingRight() : this.compoundPaddings[1];
	}

	@Override
	public int getCompoundPaddingTop() {
		return !inOnDraw ? super.getCompoundPaddingTop() : this.compoundPaddings[2];
	}

	@Override
	public void invalidate() {
		// The color and drawable swaps inside onDraw would otherwise request a fresh draw every
		// frame.
		if (!inOnDraw) super.invalidate();
	}

	@Override
	public void invalidate(int l, int t, int r, int b) {
		if (!inOnDraw) super.invalidate(l, t, r, b);
	}

	@Override
	public void invalidate(Rect dirty) {
		if (!inOnDraw) super.invalidate(dirty);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Save compound paddings so we don't request a layout here
		this.compoundPaddings = new int[] { getCompoundPaddingLeft(), getCompoundPaddingRight(),
				getCompoundPaddingTop(), getCompoundPaddingBottom() };

		// Set only after caching, so the getters above still returned live values from super.
		inOnDraw = true;

		int textColor = this.getCurrentTextColor();

		// Check if we have stroke data
		if (this.strokeColor != null) {
			Drawable backgroundDraw = this.getBackground();
			// Removing the background and compound drawables keeps the second pass from painting
			// them over the fill text, and the cached paddings keep the text from shifting.
			setBackgroundDrawable(null);
			Drawable[] compoundDraws = this.getCompoundDrawables();
			this.setCompoundDrawables(null, null, null, null);

			// Initialize text rendering
			TextPaint p = this.getPaint();
			// Cleared so the outline uses the plain stroke color instead of any shader on the
			// paint.
			p.setShader(null);
			p.setStyle(Paint.Style.STROKE);

			// Set stroke parameters
			p.setStrokeJoin(this.strokeJoin);
			p.setStrokeMiter(this.strokeMiter);
			this.setTextColor(this.strokeColor);
			p.setStrokeWidth(this.strokeWidth);

			// Draw the stroke
			super.onDraw(canvas);

			// Restores the fill style and original color so the next frame's first pass draws
			// normally.
			p.setStyle(Paint.Style.FILL);
			this.setTextColor(textColor);

			setBackgroundDrawable(backgroundDraw);
			setCompoundDrawables(compoundDraws[0], compoundDraws[1], compoundDraws[2], compoundDraws[3]);
		}

		inOnDraw = false;
	}

	@Override
	public void postInvalidate() {
		if (!inOnDraw) super.postInvalidate();
	}

	@Override
	public void postInvalidate(int left, int top, int right, int bottom) {
		if (!inOnDraw) super.postInvalidate(left, top, right, bottom);
	}

	@Override
	public void requestLayout() {
		if (!inOnDraw) super.requestLayout();
	}
}
