/*
 * Close-button handler for the out-of-money dialog; a click only dismisses the dialog.
 */
package com.ixnevan.games.football;

import android.content.DialogInterface;

	final class DismissDialogListener implements DialogInterface.OnClickListener {
		final OutOfMoneyDialogRunnable owner;
		
		DismissDialogListener(OutOfMoneyDialogRunnable owner) {
			this.owner = owner;
		}
		
		@Override
		public final void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
		
	}
