/*
 * Click handler for the registration screen's "have account" button: it opens the PIN confirmation
 * screen and leaves registration open beneath it.
 */
package com.ixnevan.vip;

import android.content.Intent;
import android.view.View;

final class RegisterPinConfirmListener implements View.OnClickListener
{
	 RegisterPinConfirmListener(VipRegisterActivity activity)
	    {
	      this.activity = activity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	    	Intent intent = new Intent(activity.getApplicationContext(),
					VipPinConfirmActivity.class);
					activity.startActivity(intent);
	    }
	
	  final VipRegisterActivity activity;
	}
