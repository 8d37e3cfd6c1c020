/*
 * Click handler that disables the report-Xam button and then sends action code -2 with value 0 to
 * the controls' callback. The button takes no further presses until something enables it again.
 */
package com.ixnevan.games.songbai.xam.customviews;

import android.view.View;

final class FirstActionClickListener implements View.OnClickListener {
	final GameActionControlsXam controls;

	FirstActionClickListener(GameActionControlsXam controlPanel) {
		this.controls = controlPanel;
	}

	@Override
	public final void onClick(View paramView) {
		controls.reportXamButton.setEnabled(false);
		controls.callback.onAction(-2, 0L);
	}
}
