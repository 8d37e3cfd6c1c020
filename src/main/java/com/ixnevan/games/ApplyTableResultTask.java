/*
 * Runnable that applies join results: after hiding loading and resetting the controls to -1, it
 * calls onGameUpdate before onGameData with the same GameData.
 */
package com.ixnevan.games;

import com.ixnevan.games.data.GameData;

final class ApplyTableResultTask implements Runnable {
	final TableJoinCallback parent;
	final GameData tableData;
	ApplyTableResultTask (TableJoinCallback parent, GameData tableData) {
		this.parent = parent;
		this.tableData = tableData;
	}
	@Override
	public final void run () {
		parent.activity.setLoadingVisible(false);
		parent.activity.actionControls.setState(-1);
		parent.activity.onGameUpdate(tableData);
		parent.activity.onGameData(tableData);
	}
}
