/*
 * Close handler for the selling dialog that only dismisses the dialog and sends no request.
 */
package com.ixnevan.games.songbai;

import android.content.DialogInterface;

final class BaiCaoSellingCloseListener implements DialogInterface.OnClickListener {

    final BaiCaoSellingDialogTask parent;

    BaiCaoSellingCloseListener(final BaiCaoSellingDialogTask parent){
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
