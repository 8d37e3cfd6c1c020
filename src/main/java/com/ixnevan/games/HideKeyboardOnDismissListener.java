/*
 * Dismiss listener that hides the soft keyboard whenever the dialog closes, whatever caused the
 * close.
 */
package com.ixnevan.games;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.ixnevan.customviews.TransparentDialog2;

final class HideKeyboardOnDismissListener implements DialogInterface.OnDismissListener {
	final GameActivity activity;
	final InputMethodManager inputManager;
	final TransparentDialog2 dialog;
	HideKeyboardOnDismissListener (GameActivity activity, InputMethodManager inputManager, TransparentDialog2 dialog) {
		this.activity = activity;
		this.inputManager = inputManager;
		this.dialog = dialog;
	}
	@Override
	public final void onDismiss (DialogInterface arg0) {
		// Uses the stored dialog rather than arg0 to find the focused view; if nothing in it has
		// focus, or there is no input manager, nothing is hidden.
		if (inputManager != null && dialog.getCurrentFocus() != null) {
        	inputManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
        }
	}
}
