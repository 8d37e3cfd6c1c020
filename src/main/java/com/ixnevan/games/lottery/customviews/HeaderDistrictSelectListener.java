/*
 * Reacts to a pick in the province menu by putting the item's name on the district button. The
 * item is also passed to the header's item-selection listener when one is set. Items that are not
 * BackMenuItem are ignored.
 */
package com.ixnevan.games.lottery.customviews;

import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.menu.ChipActionListener;
import com.ixnevan.customviews.menu.SpinnerItem;

final class HeaderDistrictSelectListener implements ChipActionListener {
	final LotteryMainResultHeader header;

	HeaderDistrictSelectListener(LotteryMainResultHeader header) {
		this.header = header;
	}

	@Override
	public final void onItemClick(SpinnerItem item) {
		if (item instanceof BackMenuItem) {
			header.districtButton.setText(((BackMenuItem) item).getName());
			if (header.itemSelectListener != null) {
				header.itemSelectListener.onItemSelected(item);
			}
		}
	}
}
