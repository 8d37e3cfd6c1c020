package com.ixnevan.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard and leaves the search field when the filter is touched.
 */
final class FilterSpinnerClickListener implements View.OnClickListener
{
	final ContactActivity activity;

	FilterSpinnerClickListener(ContactActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The keyboard is hidden through the search field's window token, whichever view has focus.
	 */
	@Override
	public final void onClick(View v)
	{
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);
		// Hiding the keyboard leaves the field focused, so focus is cleared to end the editing
		// too.
		activity.searchField.clearFocus();
	}
}
