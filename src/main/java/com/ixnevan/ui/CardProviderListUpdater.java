/*
 * UI-thread task that puts the loaded provider list into the provider screen's pager, attaches the
 * page change listener, and then hides the progress bar.
 */
package com.ixnevan.ui;

import java.util.ArrayList;

final class  CardProviderListUpdater implements Runnable {
	final BuyChipSelectCardProviderActivity activity;
	CardProviderListUpdater(BuyChipSelectCardProviderActivity activity, ArrayList list) {
		// Assign arguments to fields.
		this.activity = activity;
		this.list = list;
	}
	/**
	 * The provider entries, passed as given to fillPager.
	 */
	final ArrayList list;

	//~ Methods .........................................................................................................................
		
	@Override
	public final void run() {
		BuyChipSelectCardProviderActivity.fillPager(activity, list);
		BuyChipSelectCardProviderActivity.bindPageChangeListener(activity);
		activity.hideProgress();
	}

}
