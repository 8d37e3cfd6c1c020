/*
 * Keeps the activity's page indicator in step with the ViewPager, and only a selected page moves
 * it.
 */
package com.ixnevan.ui;

import android.support.v4.view.ViewPager;

/**
 * Follows the shown page of amounts on the page indicator.
 */
final class AmountPageChangeListener implements ViewPager.OnPageChangeListener {
	final BuyChipSelectAmountActivity activity;

	AmountPageChangeListener(BuyChipSelectAmountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		activity.pagerIndicator.setCurrentPage(position);
	}

	/**
	 * Scroll offsets and state changes are ignored, so the indicator switches on selection rather
	 * than following a drag.
	 */
	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
