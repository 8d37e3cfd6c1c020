/*
 * Runnable that applies a refreshed table snapshot: it hides the loading indicator, resets the
 * action controls to state -1 and hands the data to onGameData only.
 */
package com.ixnevan.games;

import com.ixnevan.games.data.GameData;

final class ApplyRefreshResultTask implements Runnable {
	final TableRefreshCallback parent;
	final GameData tableData;
	ApplyRefreshResultTask (TableRefreshCallback parent, GameData tableData) {
		this.parent = parent;
		this.tableData = tableData;
	}
	@Override
	public final void run () {
		// khong cap nhat tableData khi refresh ban
		parent.activity.setLoadingVisible(false);
		parent.activity.actionControls.setState(-1);
		
		parent.activity.onGameData(tableData);
	}
}
