/*
 * Close handler for the tip dialog built by TipDialogRunnable; it only dismisses the dialog.
 */
package com.ixnevan.games.songbai;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final TipDialogRunnable parent;

	DialogDismissListener(TipDialogRunnable dialogRunnable) {
		parent = dialogRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
