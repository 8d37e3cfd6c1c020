/*
 * Dialog button handler that sends a table request for the BaiCaoActivity held by its
 * BaiCaoSeatListDialogTask, then dismisses the dialog.
 */
package com.ixnevan.games.songbai;

import android.content.DialogInterface;

import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class BaiCaoDialogClickListener implements DialogInterface.OnClickListener {

    final BaiCaoSeatListDialogTask outer;

    final String seatId;

    BaiCaoDialogClickListener(final BaiCaoSeatListDialogTask outer, final String seatId){
        this.outer = outer;
        this.seatId = seatId;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            BaiCaoActivity.sendTableRequest(outer.activity);
        } catch (JSONException e) {
            Logger.log("BCActivity", "Error:" + e.getMessage(), e);
        }

        // Dismissal comes after the try, so the dialog closes even when building the request
        // throws a JSONException, which is only logged.
        dialog.dismiss();
    }
}
