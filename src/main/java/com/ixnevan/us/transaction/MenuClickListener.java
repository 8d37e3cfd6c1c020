/*
 * Click handler that opens the activity's filter menu anchored to the menu button.
 */
package com.ixnevan.us.transaction;

import android.view.View;

final class MenuClickListener implements View.OnClickListener {
	MenuClickListener(LogActivity activity) {
		this.activity = activity;
	}

	final LogActivity activity;

	@Override
	public final void onClick(View view) {
		activity.menu.show(activity.menuButton);
	}
}
