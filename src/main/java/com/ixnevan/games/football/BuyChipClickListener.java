/*
 * Dialog button handler that opens the card-provider screen for buying chips from the bet activity
 * held by its OutOfMoneyDialogRunnable owner, then dismisses the dialog.
 */
package com.ixnevan.games.football;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnevan.ui.BuyChipSelectCardProviderActivity;
import com.ixnevan.ui.R;

	// opens the screen to select buy card's provider
	final class BuyChipClickListener implements DialogInterface.OnClickListener {
		final OutOfMoneyDialogRunnable owner;
		
		BuyChipClickListener(OutOfMoneyDialogRunnable owner) {
			this.owner = owner;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			Intent i = new Intent(owner.activity.getApplicationContext(), 
					BuyChipSelectCardProviderActivity.class);
			// Started for a result with request code 10000, so the activity's onActivityResult
			// receives that code when the screen returns.
			owner.activity.startActivityForResult(i, 10000);
			owner.activity.overridePendingTransition(
					R.anim.push_bottom_in, R.anim.fade_out);
			
			dialog.dismiss();
		}		
	}
