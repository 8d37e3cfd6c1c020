/*
 * Passes a click on a menu row to the dialog that owns it, along with the entry that row shows,
 * through BackMenuDialog.onItemClicked.
 */
package com.ixnevan.customviews.menu;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {
	final BackMenuDialog menu;
	final SpinnerItem item;

	MenuItemClickListener(BackMenuDialog menu, SpinnerItem item) {
		this.menu = menu;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		menu.onItemClicked(item);
	}
}
