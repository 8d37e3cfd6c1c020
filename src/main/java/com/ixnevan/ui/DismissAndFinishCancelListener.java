/*
 * Cancel listener for a provider screen dialog. Cancelling the dialog, for example with the back
 * key, dismisses it and then finishes the activity, so the user leaves the screen instead of
 * returning to it.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class  DismissAndFinishCancelListener implements DialogInterface.OnCancelListener {
	final BuyChipSelectCardProviderActivity activity;

	//~ Constructors .........................................................................................................................
	
	DismissAndFinishCancelListener(BuyChipSelectCardProviderActivity o) {
		activity = o;
	}

	//~ Methods ..............................................................................................................................
	
	@Override
	public final void onCancel(DialogInterface dialoginterface) {
        dialoginterface.dismiss();
        activity.finish();
	}
}
