/*
 * Closes the current dialog and opens a buy-chip dialog built from the stored Bundle. Unlike in
 * BuyChipDialogRunnable, the new dialog is not kept in activity.dialog2.
 */
package com.ixnevan.games.songbaibj;

import android.content.DialogInterface;
import android.os.Bundle;

final class ShowDialogClickListener implements DialogInterface.OnClickListener {
    
    final LiengMauTayActivity activity;
    
    final Bundle bundle;

    ShowDialogClickListener(final LiengMauTayActivity activity, final Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        activity.buildBuyChipDialog(bundle).show();
    }
    
}
