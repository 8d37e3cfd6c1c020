/*
 * Bridges a click on the positive button to the builder's DialogInterface listener, passing the
 * dialog and BUTTON_POSITIVE; it does not dismiss the dialog.
 */
package com.ixnevan.customviews;

import android.content.DialogInterface;
import android.view.View;

final class AlertPositiveClickListener implements View.OnClickListener {
	final AlertDialogBuilder builder;
	final OutGameAlertDialog dialog;
	
	AlertPositiveClickListener(AlertDialogBuilder builder, OutGameAlertDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		builder.positiveListener.onClick(dialog,
				DialogInterface.BUTTON_POSITIVE);
	}

}
