/*
 * Makes the table list visible, optionally with the show animation, then clears its old rows,
 * scrolls it to the top and hides the loading indicator so new rows can be added.
 */
package com.ixnevan.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

final class ShowLobbyListRunnable implements Runnable
{
	final boolean animate;
	final LobbyActivity_v2 activity;

	ShowLobbyListRunnable(LobbyActivity_v2 lobbyActivity_v2, boolean animateList)
	{
		activity = lobbyActivity_v2;
		animate = animateList;
	}

	@Override
	public final void run()
	{
		activity.tableListScroll.setVisibility(View.VISIBLE);
		if (animate)
		{
			activity.tableListScroll.startAnimation(
					AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.dialog_show));
		}
		// Every existing child is removed, so rows added afterward start a fresh list.
		activity.tableListContainer.removeAllViews();
		activity.tableListScroll.scrollTo(0, 0);
		activity.findViewById(R.id.lobby_loading).setVisibility(View.GONE);
	}
}
