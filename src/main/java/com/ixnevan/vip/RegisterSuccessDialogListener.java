/*
 * Close button handler for the registration success dialog. It opens VipHomeActivity, finishes the
 * registration screen so pressing back does not return to it, then dismisses the dialog.
 */
package com.ixnevan.vip;

import android.content.DialogInterface;
import android.content.Intent;

final class RegisterSuccessDialogListener implements android.content.DialogInterface.OnClickListener
{
	RegisterSuccessDialogListener(VipRegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity.getApplicationContext(),
				VipHomeActivity.class);
  	  activity.startActivity(intent);
  	  activity.finish();
      dialog.dismiss();
        
	}
	final VipRegisterActivity activity;
}
