package com.ixnevan.vip;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.SpinnerModel.BackMenuItem;
import com.ixnevan.customviews.SpinnerModel.SpinnerItem;

final class CashOutAmountListener implements ItemSelectionListener {
	
	final VipCashOutActivity activity;

	CashOutAmountListener(VipCashOutActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public final void onItemSelected(SpinnerItem item) {
		activity.onAmountSelected(((BackMenuItem) item).getValue());
		// A new amount resets both dependent spinners
		activity.typeSpinner.setSelection(0);
		activity.channelSpinner.setSelection(0);
	}
}
