/*
 * Maps result alert type codes to label strings and drawables for a seat. getResultKey gives -4,
 * -3 and 4 the same game_alert_bet label, gives 6 and 7 the game_alert_nhat label, and returns
 * null for any other uncovered code. showResultAlert gives each covered code its own drawable. It
 * exits without showing anything for a null seat, an uncovered code, or a computed position of (0,
 * 0).
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameResultAlertController;
import com.ixnevan.ui.R;

public class GameResultAlertControllerTienlen extends GameResultAlertController {

	public GameResultAlertControllerTienlen(Context context) {
		super(context);
	}

	public GameResultAlertControllerTienlen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameResultAlertControllerTienlen(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final String getResultKey(int alertType) {
		// An uncovered code leaves null, so callers must handle a missing label.
		String result = null;
		switch (alertType) {
		case 1:
			result = getContext().getString(R.string.game_alert_nhat);
			break;
		case 2:
			result = getContext().getString(R.string.game_alert_nhi);
			break;
		case 3:
			result = getContext().getString(R.string.game_alert_ba);
			break;
		case -1:
			result = getContext().getString(R.string.game_alert_thuacong);
			break;
		case 5:
			result = getContext().getString(R.string.game_alert_toitrang);
			break;
		case -4:
		case -3:
		case 4:
			result = getContext().getString(R.string.game_alert_bet);
			break;
		case 7:
		case 6:
			result = getContext().getString(R.string.game_alert_nhat);
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	public final void showResultAlert(int alertType, SeatGeneral seatGeneral, WindowManager windowManager) {
		// Xac dinh ve tri can xuat thong bao
		if (seatGeneral == null)
			return;
		// 0 marks an uncovered code; the return below relies on it.
		int resId = 0;
		switch (alertType) {
		case 1:
			resId = R.drawable.game_alert_nhat;
			break;
		case 2:
			resId = R.drawable.game_alert_nhi;
			break;
		case 3:
			resId = R.drawable.game_alert_ba;
			break;
		case -1:
			resId = R.drawable.game_alert_thuacong;
			break;
		case 5:
			resId = R.drawable.game_alert_toitrang;
			break;
		case -4:
			resId = R.drawable.game_alert_bichatxam;
			break;
		case -3:
			resId = R.drawable.game_alert_denlang;
			break;
		case 4:
			resId = R.drawable.game_alert_bet;
			break;
		case 7:
			resId = R.drawable.game_alert_chatxam;
			break;
		case 6:
			resId = R.drawable.game_alert_anxam;
			break;

		default:
			break;
		}
		if (resId == 0)
			return;
		int[] coordinate = calculateAlertPosition(resId, seatGeneral, windowManager);
		// A calculated position of exactly (0, 0) is treated as no position, and nothing is shown.
		if (coordinate[0] == 0 && coordinate[1] == 0)
			return;
		showAlert(resId, coordinate[0], coordinate[1]);
	}
}
