/*
 * Click handler that passes the panel's username to the panel's listener, and does nothing while
 * no listener is set.
 */
package com.ixnevan.us.profile;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	ActionClickListener(ProfilePanelNew panel) {
		this.panel = panel;
	}

	final ProfilePanelNew panel;

	@Override
	public final void onClick(View v) {
		if (panel.panelListener != null) {
			panel.panelListener.onSelect(panel.username);
		}
	}
}
