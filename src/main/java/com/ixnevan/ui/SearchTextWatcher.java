/*
 * On each change, filters the list by a prefix and the typed text; after the change, shows either
 * the clear button or the search icon, depending on whether the field is empty.
 */
package com.ixnevan.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the friend list by the typed name and swaps the search icon for the clear button.
 */
final class SearchTextWatcher implements TextWatcher
{
	final ContactActivity activity;

	SearchTextWatcher(ContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count)
	{
		// Default prefix; only in mode 0 with a selected filter does the prefix come from that
		// filter's id instead.
		CharSequence prefix = ContactActivity.ALL_FILTER_PREFIX;
		if (activity.mode == 0 && activity.filterSpinner.getSelectedItem() != null) {
			prefix = FilterAllSelectListener.prefixOf(activity.filterSpinner.getSelectedItem().getId());
		}
		ContactActivity.filterContacts(activity, prefix, text.toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
	}

	@Override
	public final void afterTextChanged(Editable text)
	{
		// Typing "a" shows the clear button and hides the icon; deleting back to empty reverses
		// this.
		if (text.length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.searchIcon.setVisibility(View.GONE);
		} else {
			activity.clearButton.setVisibility(View.GONE);
			activity.searchIcon.setVisibility(View.VISIBLE);
		}
	}
}
