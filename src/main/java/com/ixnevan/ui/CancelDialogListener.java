/*
 * Dismisses the dialog whose button was pressed, with no other effect on the lobby.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final BaseLobby lobby;
	
	CancelDialogListener(final BaseLobby lobby) {
		this.lobby = lobby;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
