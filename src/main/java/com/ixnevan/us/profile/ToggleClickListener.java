/*
 * Click handler that dismisses the panel it was built with, whichever view was clicked.
 */
package com.ixnevan.us.profile;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
	ToggleClickListener(ProfilePanelNew panel) {
		this.panel = panel;
	}

	final ProfilePanelNew panel;

	@Override
	public final void onClick(View v) {
		panel.dismiss();
	}
}
