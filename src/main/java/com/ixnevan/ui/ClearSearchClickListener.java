/*
 * Empties the search text in place and drops the field's focus, then asks the input method manager
 * to hide the soft keyboard for the field's window.
 */
package com.ixnevan.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Clears the search text and hides the keyboard.
 */
final class ClearSearchClickListener implements View.OnClickListener
{
	final ContactActivity activity;

	ClearSearchClickListener(ContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.searchField.getText().clear();
		activity.searchField.clearFocus();
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);
	}
}
