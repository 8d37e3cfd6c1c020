/*
 * Turns a chosen amount entry into a purchase step, picking the route from the id of the
 * activity's supplier. Id 0 goes through the activity's SMS helpers, id 2 through the billing
 * service, and id 1 opens the card data form. Other ids and a null supplier do nothing.
 */
package com.ixnevan.ui;

import android.content.Intent;

import com.ixnevan.customviews.ObjectSelectCallback;
import com.ixnevan.object.IapProduct;
import com.ixnevan.object.ListEntry;
import com.ixnevan.utils.AppConfig;

final class  AmountItemClickListener implements ObjectSelectCallback {
	
	final BuyChipSelectAmountActivity activity;

	//~ Constructors .........................................................................................................................
	
	AmountItemClickListener(final BuyChipSelectAmountActivity activity) {
		this.activity = activity;
	}
		
	//~ Methods ..............................................................................................................................
	
    @Override
    public final void onObjectSelected(final ListEntry o) {
		// A null supplier leaves no route to follow, so the selection is ignored.
		if (activity.supplier != null) {
			final Intent intent;
			switch (activity.supplier.id) {
		        case 0:
		        	// With either in-app purchase flag set, the SMS is sent straight away;
		        	// otherwise the user is first asked to confirm the SMS payment. For ids 0 and
		        	// 2 the entry must be an IapProduct, or the cast throws ClassCastException.
		        	if (AppConfig.useInAppPurchase || AppConfig.forceInAppPurchase) {
		        		BuyChipSelectAmountActivity.sendSms(activity, (IapProduct)o);
		        		break;
		        	}
		        	BuyChipSelectAmountActivity.showSmsPaymentConfirm(activity, (IapProduct)o);
		        	break;
		        case 2:
				    if (AppConfig.billingEnabled) {
				    	final String productId = ((IapProduct)o).productId;
				    	// When requestPurchase returns false, dialog 2 is shown, the same dialog
				    	// id the billing observer opens when billing is unsupported.
				    	if (! activity.billingService.requestPurchase(productId, "inapp", "")){
				    		activity.showDialog(2);
					    }
				    } else {
				    	// Without billing, the toast is queued with runOnUiThread so that it is
				    	// shown on the UI thread.
				    	activity.runOnUiThread(new AmountShowComingSoonRunnable(this));
				    }
		        	break;
		        case 1:
		            // The supplier goes to the card form as an extra under the same key the
		            // provider list uses; request code 0 returns the form's result to this
		            // activity.
		            intent = new Intent(activity.getApplicationContext(), BuyChipFillCardData.class);
		            intent.putExtra("com.ixnevan.buychipfillcarddata.supplierdata", activity.supplier);
		            activity.startActivityForResult(intent, 0);
		            break;
			}
		}
	}
}
