/*
 * Click listener that builds the contact import confirmation dialog through the activity and shows
 * it on each click.
 */
package com.ixnevan.ui;

import android.view.View;

final class  ContactShowDialogClickListener implements View.OnClickListener
{
	final ContactActivity activity;

	ContactShowDialogClickListener(ContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		ContactActivity.createImportConfirmDialog(activity).show();
	}
}
