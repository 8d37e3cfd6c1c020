package com.ixnevan.games;

import com.ixnevan.games.data.GameData;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class ApplyTableResultTask implements Runnable {
	final TableJoinCallback parent;
	final GameData tableData;
	ApplyTableResultTask (TableJoinCallback parent, GameData tableData) {
		this.parent = parent;
		this.tableData = tableData;
	}
	@Override
	public final void run () {
		try {
			parent.activity.loadingView.hide();
			parent.activity.actionControls.setState(-1);
			parent.activity.applyTableData(tableData);
			parent.activity.showTable(tableData);
		} catch (GameException e) {
			Logger.log("GameActivity", e.getMessage(), e);
		}
	}
}
