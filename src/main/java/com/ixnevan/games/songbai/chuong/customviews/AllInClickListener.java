/*
 * Disables the open-all button to block repeat clicks, then sends action code 15 with a zero
 * amount through the controls' callback.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.view.View;

final class AllInClickListener implements View.OnClickListener {
	final GameActionControlsChuong controls;

	AllInClickListener(GameActionControlsChuong self) {
		this.controls = self;
	}

	@Override
	public final void onClick(View v) {
		this.controls.openAllButton.setEnabled(false);
		this.controls.callback.onAction(15, 0L);
	}
}
