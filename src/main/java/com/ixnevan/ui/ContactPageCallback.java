/*
 * Forwards mode changes from the contact adapter. Each new mode value is wrapped in a
 * ContactModeChangedRunnable and posted to the activity's second handler instead of being applied
 * inside the callback.
 */
package com.ixnevan.ui;

import com.ixnevan.us.adapter.OnModeChangedListener;

final class  ContactPageCallback implements OnModeChangedListener {
	final ContactActivity activity;

	//~ Constructors .....................................................................................................................
	
	ContactPageCallback(ContactActivity a) {
		activity = a;
	}

	//~ Methods ..........................................................................................................................
	
	@Override
	public final void onModeChanged(int mode) {
		activity.handler2.post(new ContactModeChangedRunnable(this, mode));
	}
}
