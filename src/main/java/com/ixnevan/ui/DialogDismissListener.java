/*
 * Dialog button listener for the password change screen. It dismisses the dialog, whichever button
 * was pressed, and leaves the screen open, unlike the dismiss-and-finish listeners.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class  DialogDismissListener implements DialogInterface.OnClickListener {
	final ChangePasswordActivity activity;

	//~ Constructors .....................................................................................................................
	
	DialogDismissListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	//~ Methods ..........................................................................................................................
	
	@Override
	public final void onClick(DialogInterface dialog, final int which) {
	    dialog.dismiss();
	}
}
