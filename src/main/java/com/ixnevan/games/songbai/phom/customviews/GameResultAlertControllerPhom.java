/*
 * Turns a numeric game result into an image alert near a seat, and into a localized string.
 * showResultAlert maps the code to a drawable, asks calculateAlertPosition where to put it and
 * then calls showAlert. getResultKey maps the same codes to strings, and code -3 has a string but
 * no image.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameResultAlertController;
import com.ixnevan.ui.R;

public class GameResultAlertControllerPhom extends GameResultAlertController{

	public GameResultAlertControllerPhom(Context context) {
		super(context);
		
	}

	public GameResultAlertControllerPhom(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		
	}
	public GameResultAlertControllerPhom(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	@Override
	public final void showResultAlert(int result, SeatGeneral seat, WindowManager windowManager) {
		// A null seat shows nothing.
		if (seat == null)
		return;
		int imageResId = 0;
		switch (result) {
		case 2:
		imageResId = R.drawable.game_alert_u;
		break;
		case 3:
		imageResId = R.drawable.game_alert_uden;
		break;
		case 4:
		imageResId = R.drawable.game_alert_ukhan;
		break;
		case -1:
		imageResId = R.drawable.game_alert_thua;
		break;
		case 1:
		imageResId = R.drawable.game_alert_nhat;
		break;
		case -3:
		imageResId = 0;
		break;
		case -2:
		imageResId = R.drawable.game_alert_chay;
		break;
		}
		// Codes -3 and any unlisted code leave the id at 0, so no alert is shown.
		if (imageResId == 0)
			return;
		int[] locations = calculateAlertPosition(imageResId, seat, windowManager);
		// A position of (0, 0) is treated as having no place for the alert.
		if (locations[0] == 0 && locations[1] == 0)
			return;
		showAlert(imageResId, locations[0], locations[1]);
	}
	@Override
	public final String getResultKey(int result) {
	// Unlisted codes return null.
	String resultKey = null;
	switch (result) {
	case 2:
	resultKey = getContext().getString(R.string.game_alert_u);
	break;
	case 3:
	resultKey = getContext().getString(R.string.game_alert_uden);
	break;
	case 4:
	resultKey = getContext().getString(R.string.game_alert_ukhan);
	break;
	case -1:
	resultKey = getContext().getString(R.string.game_alert_thua);
	break;
	case -2:
	resultKey = getContext().getString(R.string.game_alert_chay);
	break;
	case 1:
	resultKey = getContext().getString(R.string.game_alert_nhat);
	break;
	case -3:
	resultKey = getContext().getString(R.string.game_alert_denu);
	break;
	}
	return resultKey;
	} 

}
