/*
 * Item callback that GameListRunnable attaches to each game item it adds; a click passes the
 * clicked entry to the home activity's onGameSelected.
 */
package com.ixnevan.vip;

import com.ixnevan.customviews.ItemClickCallback;
import com.ixnevan.object.ActivityEntry;

final class GameItemOpenListener implements ItemClickCallback{

	GameItemOpenListener(GameListRunnable gamelistrunnable)
	    {
	      parent = gamelistrunnable;
	    }
	
	@Override
	public final void onItemClicked(ActivityEntry entry) {
		parent.activity.onGameSelected(entry);
	}
	
final GameListRunnable parent;
}
