/*
 * Keeps the provider screen's page indicator in step with its ViewPager. Only a completed page
 * selection updates the indicator; the scroll and scroll-state callbacks are empty.
 */
package com.ixnevan.ui;

final class  CardProviderPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final BuyChipSelectCardProviderActivity activity;
	
	//~ Constructors .........................................................................................................................
	
	CardProviderPageChangeListener(BuyChipSelectCardProviderActivity activity) {
		this.activity = activity;
	}

	//~ Methods ..............................................................................................................................
	
	@Override
	public final void onPageSelected(int position) {
		// position is the zero-based index of the newly selected page and is passed straight to
		// the indicator.
		activity.pagerIndicator.setCurrentPage(position);
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int position) {		
	}
}
