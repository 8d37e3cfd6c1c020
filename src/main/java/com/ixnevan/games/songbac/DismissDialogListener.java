/*
 * Click handler that closes the dialog it was constructed with, whichever view was clicked.
 */
package com.ixnevan.games.songbac;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	
	final SongBacActivity activity;
	final Dialog dialog;

	DismissDialogListener(SongBacActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	public final void onClick(View view) {
		dialog.dismiss();
	}

}
