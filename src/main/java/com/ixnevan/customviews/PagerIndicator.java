/*
 * A row of dots that marks the current page of a pager. setPageCount rebuilds one dot per page and
 * selects the first. setCurrentPage moves the selected drawable from the dot at currentIndex to
 * the new one. The view is invisible when there is at most one page.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnevan.ui.R;

import java.util.ArrayList;

public class PagerIndicator extends LinearLayout {
	private LinearLayout container;
	private ArrayList<ImageView> dots;
	/**
	 * These are static, so the drawables are loaded once by the first indicator built and then
	 * shared by all of them.
	 */
	private static Drawable normalDrawable;
	private static Drawable selectedDrawable;
	private int currentIndex;

	public PagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		dots = new ArrayList<ImageView>();
		currentIndex = 0;

		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.pager_indicator, this);

		container = (LinearLayout) this.findViewById(R.id.pager_indicator);

		if (normalDrawable == null) {
			normalDrawable = getResources().getDrawable(
					R.drawable.pager_indicator_normal);
			selectedDrawable = getResources().getDrawable(
					R.drawable.pager_indicator_selected);
		}
	}

	public final void setPageCount(int size) {
		container.removeAllViews();
		dots.clear();

		for (int i = 0; i < size; i++) {
			ImageView imageView = new ImageView(getContext());
			// New dots start with the normal image, and setCurrentPage(0) below marks the first
			// one.
			imageView.setImageResource(R.drawable.pager_indicator_normal);
			LayoutParams layoutParams = new LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(20, 0, 0, 0);
			imageView.setLayoutParams(layoutParams);
			dots.add(imageView);
			container.addView(imageView);
		}

		setCurrentPage(0);

		// A count of 0 or 1 hides the dots but keeps their space, because it uses INVISIBLE and
		// not GONE.
		if (size <= 1) {
			setVisibility(View.INVISIBLE);
		} else {
			setVisibility(View.VISIBLE);
		}
	}

	public final void setCurrentPage(int index) {
		if (!dots.isEmpty() && index < dots.size()) {
			try {
				// currentIndex survives setPageCount. For example, it stays at 4 after five pages
				// are rebuilt as three, and this check skips a dot that no longer exists.
				if (currentIndex < dots.size())
					dots.get(currentIndex).setImageDrawable(normalDrawable);

				currentIndex = index;
				dots.get(currentIndex).setImageDrawable(selectedDrawable);
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
	}
}
