/*
 * Receives billing events for the amount screen. Purchase request responses are only logged. A
 * completed purchase may update the current user's balance and then shows the server's message. An
 * unsupported in-app billing report opens dialog 2 on the activity.
 */
package com.ixnevan.ui;

import android.os.Handler;

import com.ixnevan.billing.BillingObserver;
import com.ixnevan.billing.PurchaseInfo;
import com.ixnevan.billing.PurchaseResult;
import com.ixnevan.utils.Logger;

final class  BuyChipBillingObserver extends BillingObserver {
	
	final BuyChipSelectAmountActivity activity;
	
	//~ Constructors .........................................................................................................................
	
	public BuyChipBillingObserver(final BuyChipSelectAmountActivity activity, final Handler handler) {
	    super(activity, handler);
		this.activity = activity;
	}

	//~ Methods ..............................................................................................................................
	
    @Override
    public final void onRequestPurchaseResponse(final PurchaseInfo p, final PurchaseResult h) {
        // Logs the product id with the result; only RESULT_OK and RESULT_USER_CANCELED get their
        // own text, and every other result is logged as failed.
        Logger.debug(p.productId + ": " + h);
        if(h == PurchaseResult.RESULT_OK) {
            Logger.debug("purchase was successfully sent to server");
        } else if (h == PurchaseResult.RESULT_USER_CANCELED) {
            Logger.debug("user canceled purchase");
        } else {
            Logger.debug("purchase failed");
        }
    }

    @Override
    public final void onPurchaseCompleted(final String s, final long l) {
        // -1 means the server sent no new coin balance
        if (l != -1L) {
        	// The new balance replaces the stored money value rather than being added to it; for
        	// example, l = 500 sets money to 500.
        	activity.app.getCurrentUser().money = l;
        }
        // The message is shown with code 0 whether or not the balance changed.
        activity.showErrorMessage(s, 0);
    }

    @Override
    public final void onBillingSupported(final boolean flag, final String itemType) {
        Logger.debug("supported: " + flag);
        // A null item type is treated like "inapp", so a report without a type can still open the
        // dialog; reports for any other type are ignored.
        if (itemType==null || itemType.equals("inapp")) {
	        if (!flag) {
	            activity.showDialog(2);
	        }
        }
    }
}
