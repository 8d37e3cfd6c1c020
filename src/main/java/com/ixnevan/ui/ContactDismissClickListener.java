/*
 * Dialog button listener for the contact screen that just dismisses the dialog, whichever button
 * was pressed.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class  ContactDismissClickListener implements DialogInterface.OnClickListener
{
	final ContactActivity activity;
	ContactDismissClickListener(ContactActivity activity) {
		// Assign arguments to fields.
		this.activity = activity;
	}
		
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
