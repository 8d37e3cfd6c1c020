/*
 * Bridges a click on the neutral button to the builder's DialogInterface listener, passing the
 * dialog and BUTTON_NEUTRAL; it does not dismiss the dialog.
 */
package com.ixnevan.customviews;

import android.content.DialogInterface;
import android.view.View;

final class AlertNeutralClickListener implements View.OnClickListener {
	final AlertDialogBuilder builder;
	final OutGameAlertDialog dialog;
	
	AlertNeutralClickListener(AlertDialogBuilder builder, OutGameAlertDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		builder.neutralListener.onClick(dialog,
				DialogInterface.BUTTON_NEUTRAL);
	}

}
