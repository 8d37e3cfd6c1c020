/*
 * Posted by the contact list callback after an error. It sets the contact screen's loading layout
 * to GONE, so the layout is hidden and takes no space.
 */
package com.ixnevan.ui;

import android.view.View;

final class  HideContactProgressRunnable implements Runnable {
	final ContactListCallback callback;

	//~ Constructors .........................................................................................................................
	
	HideContactProgressRunnable(ContactListCallback c) {
		callback = c;
	}
	
	//~ Methods ..............................................................................................................................
		
	@Override
	public final void run() {
		callback.activity.loadingLayout.setVisibility(View.GONE);
	}
}
