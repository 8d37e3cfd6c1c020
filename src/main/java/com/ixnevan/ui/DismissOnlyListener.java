/*
 * Dialog button handler that only dismisses the clicked dialog, with no other effect.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class DismissOnlyListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
