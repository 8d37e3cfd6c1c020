package com.ixnevan.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/*
 * The notifications button (its image is the layout's background) with a red badge counting the unread notifications
 */
public class ButtonNotification extends RelativeLayout {
	TextView numberText;

	public ButtonNotification(Context context) {
		super(context);
		initView();
	}

	public ButtonNotification(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// This is 4dp in pixels. The badge gets a 12dp corner radius, 4dp side padding and a 16dp
		// minimum width, so one digit shows as a round dot.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		GradientDrawable badge = new GradientDrawable();
		badge.setColor(Color.RED);
		badge.setCornerRadius(padding * 3);
		numberText = new TextView(getContext());
		numberText.setBackground(badge);
		numberText.setPadding(padding, 0, padding, 0);
		numberText.setMinWidth(padding * 4);
		numberText.setGravity(Gravity.CENTER);
		numberText.setTextColor(Color.WHITE);
		numberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		numberText.setTypeface(Typeface.DEFAULT_BOLD);
		numberText.setVisibility(View.GONE);
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_TOP);
		params.addRule(ALIGN_PARENT_RIGHT);
		addView(numberText, params);
	}

	/*
	 * Shows the count on the badge, or hides the badge when there is nothing to count; callable from any thread
	 */
	public final void setCount(int count) {
		// Posted so the badge is changed on the UI thread. Posts run in the order made, so the
		// last count set is the one shown.
		post(new ButtonNotificationRunnable(this, count));
	}
}
