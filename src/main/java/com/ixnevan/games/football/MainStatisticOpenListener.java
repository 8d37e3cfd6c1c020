/*
 * Click handler that starts FootballStatisticActivity from the main football screen, using the
 * activity itself as the Intent context.
 */
package com.ixnevan.games.football;

import android.content.Intent;
import android.view.View;

// opens the statistic screen
final class MainStatisticOpenListener implements View.OnClickListener{
	final FootballMainActivity activity;
	
	MainStatisticOpenListener(FootballMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(activity, FootballStatisticActivity.class);
		activity.startActivity( i );
	}
}
