/*
 * When an item is picked in the channel spinner, this reselects that spinner using the item's id.
 */
package com.ixnevan.vip;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.SpinnerItem;

final class CashOutChannelListener implements ItemSelectionListener {
	
	final VipCashOutActivity activity;

	CashOutChannelListener(VipCashOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(SpinnerItem item) {
		// The id, not the item itself, is what selectItem receives.
		int itemValue = item.getId();
		activity.channelSpinner.selectItem(itemValue, false);
	}
}
