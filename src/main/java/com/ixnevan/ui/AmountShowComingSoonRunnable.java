/*
 * Shows the "coming soon" string as a short toast. It reaches the amount activity through the item
 * click listener, which posts this runnable when billing is disabled.
 */
package com.ixnevan.ui;

import android.widget.Toast;

final class AmountShowComingSoonRunnable implements Runnable {
	
	final AmountItemClickListener host;
	
	AmountShowComingSoonRunnable(final AmountItemClickListener host) {
		this.host = host;
	}
	
	@Override
	public final void run() {
		Toast.makeText(host.activity.getApplicationContext(),
					   host.activity.getString(R.string.general_coming_soon),
					   Toast.LENGTH_SHORT).show();
	}
}
