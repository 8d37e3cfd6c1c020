package com.ixnevan.games;

import com.ixnevan.games.data.GameData;
import com.ixnevan.utils.GameException;

final class ApplyRefreshResultTask implements Runnable {
	final TableRefreshCallback parent;
	final GameData tableData;
	ApplyRefreshResultTask (TableRefreshCallback parent, GameData tableData) {
		this.parent = parent;
		this.tableData = tableData;
	}
	@Override
	public final void run () {
		try {
			// khong cap nhat tableData khi refresh ban
			parent.activity.loadingView.hide();
			parent.activity.actionControls.setState(-1);
			
			parent.activity.showTable(tableData);
		} catch (GameException e) {}
	}
}
