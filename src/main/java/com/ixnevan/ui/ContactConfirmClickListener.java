/*
 * Confirm button of a contact screen dialog. It calls the activity's goToLogin and then dismisses
 * the dialog.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class  ContactConfirmClickListener implements DialogInterface.OnClickListener
{
	final ContactActivity activity;

	ContactConfirmClickListener(ContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.goToLogin();
		dialog.dismiss();
	}
}
