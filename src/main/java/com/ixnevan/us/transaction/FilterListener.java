/*
 * Applies the transaction-type filter chosen from the menu, using the item's id as an index into
 * the activity's filterValues.
 */
package com.ixnevan.us.transaction;

import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.menu.ChipActionListener;
import com.ixnevan.customviews.menu.SpinnerItem;

final class FilterListener implements ChipActionListener {
	final LogActivity activity;

	FilterListener(LogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(SpinnerItem item) {
		// Other SpinnerItem kinds are ignored; the id must be 0 to 3 to stay inside filterValues.
		if (item instanceof BackMenuItem) {
			activity.adapter.setType(activity.filterValues[item.getId()]);
		}
	}
}
