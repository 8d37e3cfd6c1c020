/*
 * Handles the top close button: it dismisses the dialog without calling the callback, unlike
 * CancelClickListener, so the caller gets no result.
 */
package com.ixnevan.vip.customviews;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	
	final UdtConfirmDialogBuilder owner;
	final TransparentDialog dialog;
	
	DismissClickListener(UdtConfirmDialogBuilder owner, TransparentDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
	
}
