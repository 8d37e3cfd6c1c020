/*
 * Handles the dialog's exit button: it closes the dialog, then tells the builder's callback the
 * user declined by passing false and an empty string.
 */
package com.ixnevan.vip.customviews;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final UdtConfirmDialogBuilder owner;
	final TransparentDialog dialog;
	
	CancelClickListener(UdtConfirmDialogBuilder owner, TransparentDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		
		if (owner.callback != null)
			owner.callback.onResult(false, "");
	}
	
}
