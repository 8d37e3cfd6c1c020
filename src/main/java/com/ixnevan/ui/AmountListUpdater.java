/*
 * UI-thread task that puts a loaded amount list into the amount screen. It fills the pager, then
 * binds navigation, then hides the progress view, so the spinner stays up until the pages exist.
 */
package com.ixnevan.ui;

import java.util.ArrayList;

final class  AmountListUpdater implements Runnable {
	final BuyChipSelectAmountActivity activity;
	
	//~ Instance fields ......................................................................................................................
	final ArrayList list;
	
	//~ Constructors .........................................................................................................................
		
	AmountListUpdater(BuyChipSelectAmountActivity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}
		
	//~ Methods ..............................................................................................................................
		
	@Override
	public final void run() {
		// The list is handed to fillPager unchanged; pages are filled before navigation is bound,
		// and progress is hidden only after both steps.
		BuyChipSelectAmountActivity.fillPager(activity, list);
		BuyChipSelectAmountActivity.bindNavigation(activity);
		activity.hideProgress();
	}
}
