/*
 * Submit button handler that calls submitPinConfirm on the PIN confirmation activity when the
 * button is clicked.
 */
package com.ixnevan.vip;

import android.view.View;

final class PinConfirmSubmitListener implements View.OnClickListener
{
	 PinConfirmSubmitListener(VipPinConfirmActivity activity)
     {
       this.activity = activity;
     }
	
	@Override	
	public final void onClick(View v) {
		activity.submitPinConfirm();
	}
	final VipPinConfirmActivity activity;
}
