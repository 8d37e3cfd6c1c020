/*
 * Shows the province menu anchored to the district button; before the first showResults the menu
 * is null and a click does nothing.
 */
package com.ixnevan.games.lottery.customviews;

import android.view.View;

final class HeaderDistrictClickListener implements View.OnClickListener {
	final LotteryMainResultHeader header;

	HeaderDistrictClickListener(LotteryMainResultHeader header) {
		this.header = header;
	}

	@Override
	public final void onClick(View view) {
		if (header.districtMenu != null) {
			header.districtMenu.show(header.districtButton);
		}
	}
}
