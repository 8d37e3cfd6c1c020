package com.ixnevan.ui;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.SpinnerItem;

/**
 * Friend list status filter (all, online, offline, playing): filters the shown friends.
 */
final class FilterAllSelectListener implements ItemSelectionListener
{
	final ContactActivity activity;

	FilterAllSelectListener(ContactActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The filter prefix of a status filter item id.
	 */
	static CharSequence prefixOf(int id)
	{
		// Ids 1, 2 and 3 map to online, offline and playing. Any other id, including 0, means all.
		switch (id) {
		case 1:
			return ContactActivity.ONLINE_FILTER_PREFIX;
		case 2:
			return ContactActivity.OFFLINE_FILTER_PREFIX;
		case 3:
			return ContactActivity.PLAYING_FILTER_PREFIX;
		default:
			return ContactActivity.ALL_FILTER_PREFIX;
		}
	}

	@Override
	public final void onItemSelected(SpinnerItem item)
	{
		// The current search text is kept and applied together with the new status filter.
		ContactActivity.filterContacts(activity, prefixOf(item.getId()), activity.searchField.getText().toString());
	}
}
