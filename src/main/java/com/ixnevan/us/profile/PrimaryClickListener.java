/*
 * Click handler that calls onPreviousClick on the panel's listener, and ignores the click when no
 * listener is set.
 */
package com.ixnevan.us.profile;

import android.view.View;

final class PrimaryClickListener implements View.OnClickListener {

	PrimaryClickListener(ProfilePanelNew panel) {
		this.panel = panel;
	}

	final ProfilePanelNew panel;

	@Override
	public final void onClick(View v) {
		if (panel.panelListener != null) {
			panel.panelListener.onPreviousClick();
		}
	}
}
