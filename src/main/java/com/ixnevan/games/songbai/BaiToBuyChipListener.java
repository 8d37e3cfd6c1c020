/*
 * When a buy-chip value is chosen, stores the amount and the auto-play choice on the activity. It
 * then sends the amount for the current game as value type 1, and only logs a JSON error.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.ValueListener;
import com.ixnevan.net.http.GameValueRequest;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class BaiToBuyChipListener implements ValueListener
{
	final BaiToActivity activity;

	BaiToBuyChipListener(final BaiToActivity baiToActivity)
	{
		activity = baiToActivity;
	}

	@Override
	public final void onValueChanged(final long buyValue, final boolean autoPlayChecked)
	{
		// BaiToShowBuyChipRunnable reads these two fields later: while autoPlayEnabled is set, it
		// resends up to pendingRaise without showing the dialog.
		activity.pendingRaise = buyValue;
		activity.autoPlayEnabled = autoPlayChecked;
		try
		{
			GameValueRequest.sendValueByGame(activity.sessionListener, activity.gameType, 1, buyValue);
		} catch (JSONException e)
		{
			Logger.error(getClass().getName(), "Erorr@createDialogBuyChip:" + e.getMessage(), e);
		}
	}
}
