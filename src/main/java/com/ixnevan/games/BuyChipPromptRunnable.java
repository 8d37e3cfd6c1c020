/*
 * Runs on the game activity and shows either a two-button buy-chip dialog or a short toast, chosen
 * by the prompt type.
 */
package com.ixnevan.games;

import android.widget.Toast;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.ui.R;
import com.ixnevan.utils.StringUtils;

final class BuyChipPromptRunnable
	implements Runnable
{
	final GameActivity activity;
	final int type;
	final String message;

	BuyChipPromptRunnable(GameActivity activity, int promptType, String msg)
	{
		this.activity = activity;
		this.type = promptType;
		this.message = msg;
	}

	public final void run()
	{
		// Type 1 builds a non-cancelable dialog: OK starts the chip purchase flow and close only
		// dismisses. Any other type falls through to a toast.
		if (this.type == 1)
		{
			DialogBuilder dialog = new DialogBuilder(activity);
			dialog.setCancelable(false);
			dialog.setMessage(this.message);
			dialog.setPositiveButton(StringUtils.getString(activity, R.string.buychip_title), new BuyChipOkListener(this));
			dialog.setNegativeButton(StringUtils.getString(activity, R.string.general_close), new BuyChipCancelListener(this));
			dialog.buildLinearDialog().show();
		}
		else if (this.message.length() > 0)
		{
			// 0 is Toast.LENGTH_SHORT.
			Toast.makeText(activity, this.message, 0).show();
		}
	}
}
