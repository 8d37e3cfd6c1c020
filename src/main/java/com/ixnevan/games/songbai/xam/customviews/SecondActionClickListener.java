/*
 * Click handler that disables the report-no-Xam button and then sends action code -1 with value 0
 * to the controls' callback. The button takes no further presses until something enables it again.
 */
package com.ixnevan.games.songbai.xam.customviews;

import android.view.View;

final class SecondActionClickListener implements View.OnClickListener {
	final GameActionControlsXam controls;

	SecondActionClickListener(GameActionControlsXam controlPanel) {
		this.controls = controlPanel;
	}

	@Override
	public final void onClick(View paramView) {
		controls.reportNoXamButton.setEnabled(false);
		controls.callback.onAction(-1, 0L);
	}
}
