/*
 * Keeps the panel's page indicator in step with the achievement pager by forwarding each selected
 * page index. Scroll progress and scroll state changes are ignored.
 */
package com.ixnevan.us.profile;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	PageChangeListener(ProfilePanelNew panel) {
		this.panel = panel;
	}

	final ProfilePanelNew panel;

	@Override
	public final void onPageSelected(int page) {
		panel.indicator.setCurrentPage(page);
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
