/*
 * Hides the provider screen's progress bar with GONE, so it stops showing and frees its layout
 * space. As a Runnable it can be posted to run on the UI thread.
 */
package com.ixnevan.ui;

import android.view.View;

final class  HideProgressRunnable implements Runnable {
	final BuyChipSelectCardProviderActivity activity;
	
	//~ Constructors .........................................................................................................................
	
	HideProgressRunnable(BuyChipSelectCardProviderActivity activity) {
		this.activity = activity;
	}
		
	//~ Methods ..............................................................................................................................
		
	@Override
	public final void run() {
        activity.progressBar.setVisibility(View.GONE);
	}
}
