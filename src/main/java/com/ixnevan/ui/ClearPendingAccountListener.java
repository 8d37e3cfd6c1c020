/*
 * Dismisses the dialog on a button press and then clears the activity's helpDialog field, matching
 * the cancel listener so both exits reset it.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class ClearPendingAccountListener implements DialogInterface.OnClickListener {
	final BaseActivityBeforeLogin activity;
	
	ClearPendingAccountListener(final BaseActivityBeforeLogin activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final DialogInterface d, final int v) {
		d.dismiss();
		this.activity.helpDialog = null;
	}
}
