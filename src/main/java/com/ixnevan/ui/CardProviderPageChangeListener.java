package com.ixnevan.ui;

final class  CardProviderPageChangeListener implements android.support.v4.view.az {
	final BuyChipSelectCardProviderActivity activity;
	
	//~ Constructors .........................................................................................................................
	
	CardProviderPageChangeListener(BuyChipSelectCardProviderActivity activity) {
		this.activity = activity;
	}

	//~ Methods ..............................................................................................................................
	
	@Override
	public final void a(int position) {
		activity.pagerIndicator.setCurrentPage(position);
	}

	@Override
	public final void a(int position, float offset) {
	}

	@Override
	public final void b(int position) {		
	}
}
