/*
 * Back button handler on the PIN confirmation screen that calls the activity's onBackPressed, so
 * it acts like the system back key.
 */
package com.ixnevan.vip;

import android.view.View;

final class PinConfirmBackListener implements View.OnClickListener
{

	PinConfirmBackListener(VipPinConfirmActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
      activity.onBackPressed();
    }
	final VipPinConfirmActivity activity;
	
}
