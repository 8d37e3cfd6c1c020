/*
 * Button listener for a provider screen dialog that dismisses the dialog and then finishes the
 * activity. It does for a button click what DismissAndFinishCancelListener does for a cancel.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class  DismissAndFinishClickListener implements DialogInterface.OnClickListener {
	final BuyChipSelectCardProviderActivity activity;
	
	//~ Constructors .........................................................................................................................

	DismissAndFinishClickListener(BuyChipSelectCardProviderActivity o) {
		activity = o;
	}

	//~ Methods ..............................................................................................................................
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        activity.finish();
	}
}
