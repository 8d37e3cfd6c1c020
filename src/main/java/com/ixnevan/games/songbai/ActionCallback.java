/*
 * Routes numeric action codes from a game action control to the BaiCaoActivity held in postAction.
 * Codes 0 to 11 each map to one activity method, four of them static state clears, and any other
 * code does nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.GameActionCallback;
import com.ixnevan.utils.Logger;

import java.util.HashMap;

final class ActionCallback implements GameActionCallback {
	final BaiCaoActivity postAction;

	ActionCallback(BaiCaoActivity activity) {
		postAction = activity;
	}

	@Override
	public void onActionSelected(int action) {
	}

	/**
	 * Every path returns true, including when the chosen handler throws, because the exception is
	 * logged here and not passed to the caller. Only codes 0 and 1 read value.
	 */
	@Override
	public boolean onAction(int action, long value) {
		try {
			switch(action) {
				case 0: {
					postAction.onBetChanged(value);
					break;
				}
				case 1: {
					postAction.doRaise(value);
					break;
				}
				case 2: {
					postAction.refreshOnUiThread();
					break;
				}
				case 3: {
					BaiCaoActivity.clearSeatState();
					break;
				}
				case 4: {
					BaiCaoActivity.clearBetState();
					break;
				}
				case 5: {
					BaiCaoActivity.clearCardState();
					break;
				}
				case 6: {
					BaiCaoActivity.clearTimerState();
					break;
				}
				case 7: {
					postAction.enableCuoc3Tien();
					break;
				}
				case 8: {
					postAction.disableCuoc3Tien();
					break;
				}
				case 9: {
					postAction.requestStandUp();
					break;
				}
				case 10: {
					postAction.enableBaoHiem();
					break;
				}
				case 11: {
					postAction.disableBaoHiem();
					break;
				}
			}
		}
		catch(Exception e) {
			Logger.error(this.getClass().getName(), "Error:" + e.getMessage(), e);
			return true;
		}

		return true;
	}

	@Override
	public boolean onActionData(HashMap<String, Object> data) {
		return false;
	}
}
