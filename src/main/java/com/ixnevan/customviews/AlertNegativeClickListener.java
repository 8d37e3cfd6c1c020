/*
 * Bridges a click on the negative button to the builder's DialogInterface listener, passing the
 * dialog and BUTTON_NEGATIVE; it does not dismiss the dialog.
 */
package com.ixnevan.customviews;

import android.content.DialogInterface;
import android.view.View;

final class AlertNegativeClickListener implements View.OnClickListener {
	final AlertDialogBuilder builder;
	final OutGameAlertDialog dialog;
	
	AlertNegativeClickListener(AlertDialogBuilder builder, OutGameAlertDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		builder.negativeListener.onClick(dialog,
				DialogInterface.BUTTON_NEGATIVE);
	}

}
