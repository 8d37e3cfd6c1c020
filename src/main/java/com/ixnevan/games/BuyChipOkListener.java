/*
 * Positive-button handler for the buy-chip prompt. It opens the card-provider selection screen for
 * a result and then dismisses the dialog.
 */
package com.ixnevan.games;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnevan.ui.BuyChipSelectCardProviderActivity;
import com.ixnevan.ui.R;

final class BuyChipOkListener
	implements DialogInterface.OnClickListener
{
	final BuyChipPromptRunnable parent;

	BuyChipOkListener(BuyChipPromptRunnable parent)
	{
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialogInterface, int which)
	{
		Intent intent = new Intent(parent.activity
				.getApplicationContext(), BuyChipSelectCardProviderActivity.class);
		// Request code 10000 comes back to the game activity's onActivityResult when that screen
		// finishes.
		parent.activity.startActivityForResult(intent, 10000);
		// Placed right after the start call, so it replaces that launch's transition.
		parent.activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.fade_out);
		dialogInterface.dismiss();
	}
}
