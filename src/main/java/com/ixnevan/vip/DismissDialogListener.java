/*
 * Dialog button handler that only closes its dialog; registration uses it for the accept-policy
 * alert shown when the policy box is unticked.
 */
package com.ixnevan.vip;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener
{
	DismissDialogListener(VipRegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
        
	}
	final VipRegisterActivity activity;	
}
