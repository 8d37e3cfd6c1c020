/*
 * Walks a view tree depth-first and sets the given typeface on each TextView it reaches, including
 * subclasses such as Button. Groups are descended child by child.
 */
package com.ixnevan.utils;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Gives every text under a view one typeface. */
public final class ViewStyler {
	private ViewStyler() {
	}

	public static void applyTypeface(View view, Typeface typeface) {
		if (view instanceof TextView) {
			((TextView) view).setTypeface(typeface);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				applyTypeface(group.getChildAt(i), typeface);
			}
		}
	}
}
