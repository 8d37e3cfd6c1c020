/*
 * Handles a tap on a payment provider entry. Entries that are not SimpleListEntry are ignored. Id
 * -1 opens the free chips list, and every other id starts the amount selection screen with the
 * entry attached as supplier data, using request code 0.
 */
package com.ixnevan.ui;

import android.content.Intent;

import com.ixnevan.customviews.ObjectSelectCallback;
import com.ixnevan.object.ListEntry;
import com.ixnevan.object.SimpleListEntry;

final class  CardProviderItemClickListener implements ObjectSelectCallback {
	final BuyChipSelectCardProviderActivity activity;

	//~ Constructors .........................................................................................................................
	
	CardProviderItemClickListener(final BuyChipSelectCardProviderActivity activity) {
		this.activity = activity;
	}

	//~ Methods ..............................................................................................................................
	
	@Override
	public final void onObjectSelected(ListEntry object) {
		if (object instanceof SimpleListEntry) {
			final SimpleListEntry data = (SimpleListEntry)object;
			Intent intent;
        	// Id -1 is checked first, so it never reaches the amount screen.
        	if (data.id == -1) {
        		activity.openFreeChipsList(data);
        	} else if (data.id != 0 &&
        			   data.id != 2) {
	        		intent = new Intent(activity.getApplicationContext(), BuyChipSelectAmountActivity.class);
	            intent.putExtra("com.ixnevan.buychipfillcarddata.supplierdata", data);
	            activity.startActivityForResult(intent, 0);
        	} else {
        		intent = new Intent(activity.getApplicationContext(), BuyChipSelectAmountActivity.class);
	            intent.putExtra("com.ixnevan.buychipfillcarddata.supplierdata", data);
	            activity.startActivityForResult(intent, 0);
        	}
		}
	}
}
