/*
 * Handles the close button: it notifies the close listener with BUTTON_NEUTRAL if one is set, then
 * dismisses the dialog either way.
 */
package com.ixnevan.customviews;

import android.content.DialogInterface;
import android.view.View;

final class BuyChipCloseListener implements View.OnClickListener {
	final BuyChipDialogBuilder builder;
	final TranslucentFullscreenDialog dialog;
	
	BuyChipCloseListener(BuyChipDialogBuilder builder, TranslucentFullscreenDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (builder.closeListener != null) {
			builder.closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
		}
		dialog.dismiss();
	}

}
