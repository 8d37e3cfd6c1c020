/*
 * Makes the provider screen's message view visible and sets it to the buychip_loaderror string;
 * HideLoadErrorRunnable hides the same view again.
 */
package com.ixnevan.ui;

import android.view.View;

final class  ShowLoadErrorRunnable implements Runnable {
	final BuyChipSelectCardProviderActivity activity;
	
	//~ Constructors .........................................................................................................................
	
	ShowLoadErrorRunnable(BuyChipSelectCardProviderActivity o) {
		activity = o;
	}

	//~ Methods ..............................................................................................................................
	
	@Override
	public final void run() {
		activity.messageView.setVisibility(View.VISIBLE);
        // The view is made visible before its text is set, and both steps act on the same message
        // view.
        activity.messageView.setText(activity.getString(R.string.buychip_loaderror));
	}
}
