/*
 * Dialog button listener bound to the amount selection screen. It keeps a reference to the
 * activity, but its onClick body is empty, so a click runs no code of its own.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class  AmountDialogClickListener implements DialogInterface.OnClickListener {
	
	final BuyChipSelectAmountActivity activity;

	//~ Constructors .........................................................................................................................
	
	AmountDialogClickListener(BuyChipSelectAmountActivity a) {
		activity = a;
	}
	
	//~ Methods ..............................................................................................................................

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
