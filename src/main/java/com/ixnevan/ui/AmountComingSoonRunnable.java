/*
 * Shows the shared "coming soon" string as a long toast for the amount selection screen. As a
 * Runnable it can be posted to the UI thread instead of being run directly.
 */
package com.ixnevan.ui;

import android.widget.Toast;

final class  AmountComingSoonRunnable implements Runnable {
	final BuyChipSelectAmountActivity activity;
	
	//~ Constructors ..........................................................................................................................
	
	AmountComingSoonRunnable(BuyChipSelectAmountActivity activity) {
		this.activity = activity;
	}
		
	//~ Methods ...............................................................................................................................
	
	@Override
	public final void run()
    {
        // The toast uses the application context, while the text is read through the activity.
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.general_coming_soon), Toast.LENGTH_LONG).show();
    }
}
