package com.ixnevan.customviews.menu;

import android.content.Context;
import android.view.View;

/*
 * An entry of a menu or a spinner, known by its id
 */
public abstract class SpinnerItem {
	/**
	 * The id identifies the entry to listeners and never changes after construction.
	 */
	protected final int id;

	protected SpinnerItem(int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}

	/*
	 * The row that shows this entry in a menu
	 */
	public abstract View createView(Context context);
}
