package com.ixnevan.games;

import android.view.View;

final class GameClickListener implements View.OnClickListener {
	final GameActivity activity;

	GameClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		GameActivity.access$4400(activity);
		activity.backMenu.toggle(v);
	}
}
