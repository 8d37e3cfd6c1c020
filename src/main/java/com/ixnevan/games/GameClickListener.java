/*
 * Shows the back menu, then toggles it, passing the tapped view to toggle.
 */
package com.ixnevan.games;

import android.view.View;

final class GameClickListener implements View.OnClickListener {
	final GameActivity activity;

	GameClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showBackMenu();
		activity.backMenu.toggle(v);
	}
}
