package com.ixnevan.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the contact list to invite friends by SMS for the chosen offer.
 */
final class FreeChipsItemClickListener implements AdapterView.OnItemClickListener {
	final FreeChipsListActivity activity;

	FreeChipsItemClickListener(FreeChipsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The offer comes from the adapter by position, not from the id argument.
		activity.openFriendList(activity.adapter.getItem(position));
	}
}
