/*
 * Hides the provider screen's message view with GONE. It is the reverse of ShowLoadErrorRunnable
 * and ShowNoMethodRunnable, which make the same view visible with their text.
 */
package com.ixnevan.ui;

import android.view.View;

final class  HideLoadErrorRunnable implements Runnable {
	
	final BuyChipSelectCardProviderActivity activity;

	//~ Constructors .........................................................................................................................
	
	HideLoadErrorRunnable(BuyChipSelectCardProviderActivity o) {
		activity = o;
	}

	//~ Methods ..............................................................................................................................
	
	@Override
	public final void run() {
		activity.messageView.setVisibility(View.GONE);
	}
}
