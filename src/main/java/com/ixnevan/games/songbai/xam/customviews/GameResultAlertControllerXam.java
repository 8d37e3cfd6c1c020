/*
 * Maps Xam result signals to alert text and images for a seat. getResultKey returns a localized
 * string for a signal, and showResultAlert picks a drawable and shows it at a position computed
 * from the seat. The two mappings differ: signal 6, for instance, yields the first-place string
 * but its own image.
 */
package com.ixnevan.games.songbai.xam.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameResultAlertController;
import com.ixnevan.ui.R;

public class GameResultAlertControllerXam extends GameResultAlertController {

	public GameResultAlertControllerXam(Context context) {
		super(context);
	}
	
	public GameResultAlertControllerXam(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public GameResultAlertControllerXam(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Signal -3 falls through to the bet string, as do 4 and -4. Signals 1, 6 and 7 share the
	 * first-place string. Any signal without a case returns null.
	 */
	@Override
	public final String getResultKey(int alertSignal) {
		String key = null;
		switch (alertSignal) {
		case -3:
			
		case 4: // Bet
		case -4:
			key = getContext().getString(R.string.game_alert_bet);
			break;
			
		case -1:
			key = getContext().getString(R.string.game_alert_bibattreo);
			break;
			
		case 1: // Take first place
		case 6: // An xam
		case 7: // Chat xam
			key = getContext().getString(R.string.game_alert_nhat);
			break;
	
		case 2: // Take second place
			key = getContext().getString(R.string.game_alert_nhi);
			break;
	
		case 3: // Take third place
			key =getContext().getString(R.string.game_alert_ba);
			break;
	
		case 5: // Toi trang
			key = getContext().getString(R.string.game_alert_toitrang);
			break;
	
		default:
			key = null;
			break;
		}
		return key;
	}

	/**
	 * Shows nothing for a null seat or for a signal without a case, which leaves the image id at
	 * 0.
	 */
	@Override
	public final void showResultAlert(int alertSignal, SeatGeneral seatOrigin, WindowManager wm) {
		if (seatOrigin == null) return;
		int imageResId = 0;
		switch (alertSignal) {
	
		case -3: // Den lang
			imageResId = R.drawable.game_alert_denlang;
			break;
		
		case -4: // Bi chat xam
			imageResId = R.drawable.game_alert_bichatxam;
			break;
			
		case 1: // Take first place
			imageResId = R.drawable.game_alert_nhat;
			break;
	
		case 2: // Take second place
			imageResId = R.drawable.game_alert_nhi;
			break;
	
		case 3: // Take third place
			imageResId = R.drawable.game_alert_ba;
			break;
	
		case 4: // Bet
			imageResId = R.drawable.game_alert_bet;
			break;
	
		case 5: // Toi trang
			imageResId = R.drawable.game_alert_toitrang;
			break;
	
		case 6: // An xam
			imageResId = R.drawable.game_alert_anxam;
			break;
	
		case 7: // Chat xam
			imageResId = R.drawable.game_alert_chatxam;
			break;
			
		case -1: // Bi bat treo
			imageResId = R.drawable.game_alert_xam_bibattreo;
			break;
			
		default:
			break;
		}
	
		if (imageResId != 0) {
			int[] coord = calculateAlertPosition(imageResId, seatOrigin,
					wm);
			// Coordinates of (0, 0) from calculateAlertPosition count as no position, so no alert
			// is shown.
			if (coord[0] != 0 || coord[1] != 0) {
				showAlert(imageResId, coord[0], coord[1]);
			}
		}
	}
	
}
