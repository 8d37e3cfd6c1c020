/*
 * This is the type-spinner counterpart of the channel listener: a picked item's id is passed back
 * to typeSpinner.selectItem.
 */
package com.ixnevan.vip;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.SpinnerItem;

final class CashOutTypeListener	implements ItemSelectionListener {
	
	final VipCashOutActivity activity;

	CashOutTypeListener(VipCashOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(SpinnerItem item) {
		int itemValue = item.getId();
		activity.typeSpinner.selectItem(itemValue, false);
	}

}
