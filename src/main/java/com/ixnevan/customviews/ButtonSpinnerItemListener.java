/*
 * Acts only on BackMenuItem clicks: it selects that item's index in the spinner, then notifies the
 * selection listener if one is set. Other items are ignored.
 */
package com.ixnevan.customviews;

import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.menu.ChipActionListener;
import com.ixnevan.customviews.menu.SpinnerItem;

final class ButtonSpinnerItemListener implements ChipActionListener {
	final ButtonSpinner spinner;

	ButtonSpinnerItemListener(ButtonSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public final void onItemClick(SpinnerItem item) {
		if (item instanceof BackMenuItem) {
			spinner.selectItem(spinner.spinnerModel.indexOf(item), false);
			if (spinner.listener != null) {
				spinner.listener.onItemSelected(item);
			}
		}
	}

}
