/*
 * Click handler that opens BuyChipSelectCardProviderActivity and finishes the transfer type
 * screen, so pressing back from card selection skips past it.
 */
package com.ixnevan.vip;

import android.content.Intent;
import android.view.View;

import com.ixnevan.ui.BuyChipSelectCardProviderActivity;

final class TransferCardListener implements View.OnClickListener{
	
	 TransferCardListener(VipTransferType activity)
	    {
	      this.activity = activity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	    	Intent intent;
				
				intent = new Intent(activity.getApplicationContext(),
						BuyChipSelectCardProviderActivity.class);
			
			activity.startActivity(intent);
			activity.finish();
	    }
	
	final VipTransferType activity;
}
