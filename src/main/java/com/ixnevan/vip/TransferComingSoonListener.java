/*
 * Click handler for a transfer option that shows a short "coming soon" toast and opens nothing
 * else.
 */
package com.ixnevan.vip;

import android.view.View;
import android.widget.Toast;

import com.ixnevan.ui.R;

final class TransferComingSoonListener implements View.OnClickListener
{
	 TransferComingSoonListener(VipTransferType activity)
	    {
	      this.activity = activity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	    	Toast.makeText(activity.getApplicationContext(), R.string.general_coming_soon, Toast.LENGTH_SHORT).show();
	    }
	
	final VipTransferType activity;
	}
