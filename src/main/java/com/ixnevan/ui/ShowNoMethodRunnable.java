/*
 * Makes the provider screen's message view visible with the buychip_no_method text. It shares that
 * view with the load error message, so whichever runnable runs last decides what the user sees.
 */
package com.ixnevan.ui;

import android.view.View;

final class  ShowNoMethodRunnable implements Runnable {
	final BuyChipSelectCardProviderActivity activity;
	
	//~ Constructors .........................................................................................................................
		
	ShowNoMethodRunnable(BuyChipSelectCardProviderActivity activity) {
		this.activity = activity;
	}
		
	//~ Methods ..............................................................................................................................
	
	@Override
	public final void run() {
		activity.messageView.setVisibility(View.VISIBLE);
		activity.messageView.setText(activity.getString(R.string.buychip_no_method));
	}
}
