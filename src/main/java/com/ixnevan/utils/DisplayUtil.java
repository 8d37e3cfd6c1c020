package com.ixnevan.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sizes on screen. The game tables are drawn for a landscape 480x320 dp screen; scale is how much
 * larger or smaller this screen is, and scaleView resizes a view by it.
 */
public final class DisplayUtil {
	public static float scale = 1.0f;

	private DisplayUtil() {
	}

	public static void init(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Using the long and short sides makes the scale the same in either orientation.
		int width = Math.max(metrics.widthPixels, metrics.heightPixels);
		int height = Math.min(metrics.widthPixels, metrics.heightPixels);
		// Example: 1280x720 px at density 2 is 640x360 dp. min(640/480, 360/320) = min(1.33,
		// 1.125) = 1.125, so the layout fits both sides.
		scale = Math.min(width / metrics.density / 480f, height / metrics.density / 320f);
	}

	public static int dpToPx(Context context, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	public static int getDimenPx(Context context, int resId) {
		return context.getResources().getDimensionPixelSize(resId);
	}

	public static float dimenFloat(Context context, int resId) {
		return context.getResources().getDimension(resId);
	}

	public static void scaleView(View view) {
		scaleView(view, scale);
	}

	/** Multiplies the view's fixed size, margins and text size by the factor. */
	public static void scaleView(View view, float factor) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			// Only fixed sizes scale. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative and
			// stay as they are.
			if (params.width > 0) {
				params.width = Math.round(params.width * factor);
			}
			if (params.height > 0) {
				params.height = Math.round(params.height * factor);
			}
			if (params instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
				margins.setMargins(Math.round(margins.leftMargin * factor), Math.round(margins.topMargin * factor),
						Math.round(margins.rightMargin * factor), Math.round(margins.bottomMargin * factor));
			}
			// Setting the params again makes the view lay out with the new values.
			view.setLayoutParams(params);
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// getTextSize is in pixels, so the new size is set in pixels. Calling this twice on a
			// view scales it twice.
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * factor);
		}
	}
}
