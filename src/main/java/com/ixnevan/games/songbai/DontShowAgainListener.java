/*
 * Relays each change of the tip dialog's check box to the OnToggleListener held by its
 * TipDialogRunnable, passing the new checked state.
 */
package com.ixnevan.games.songbai;

import android.widget.CompoundButton;

final class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {
	final TipDialogRunnable parent;

	DontShowAgainListener(TipDialogRunnable dialogRunnable) {
		parent = dialogRunnable;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		parent.checkCallback.onToggle(isChecked);
	}
}
