package com.ixnevan.us.profile;

import android.support.v4.view.az;

final class PageChangeListener implements az {
	PageChangeListener(ProfilePanelNew panel) {
		this.panel = panel;
	}

	final ProfilePanelNew panel;

	@Override
	public final void a(int page) {
		panel.indicator.setCurrentPage(page);
	}

	@Override
	public final void a(int position, float offset) {
	}

	@Override
	public final void b(int state) {
	}
}
