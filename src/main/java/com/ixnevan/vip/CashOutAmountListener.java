/*
 * Handles a pick in the cash-out amount spinner by passing the item's id to
 * VipCashOutActivity.onAmountSelected before the other spinners change.
 */
package com.ixnevan.vip;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.menu.SpinnerItem;

final class CashOutAmountListener implements ItemSelectionListener {
	
	final VipCashOutActivity activity;

	CashOutAmountListener(VipCashOutActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public final void onItemSelected(SpinnerItem item) {
		// Items in this spinner must be BackMenuItem instances, or this cast throws
		// ClassCastException.
		activity.onAmountSelected(((BackMenuItem) item).getId());
		// A new amount resets both dependent spinners
		activity.typeSpinner.selectItem(0, false);
		activity.channelSpinner.selectItem(0, false);
	}
}
