/*
 * Accept handler for the selling dialog: it sends a table request for the activity, then dismisses
 * the dialog, and a JSONException is logged instead of thrown.
 */
package com.ixnevan.games.songbai;

import android.content.DialogInterface;

import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class BaiCaoSellingAcceptListener implements DialogInterface.OnClickListener {

    final BaiCaoSellingDialogTask parent;

    BaiCaoSellingAcceptListener(final BaiCaoSellingDialogTask parent){
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            BaiCaoActivity.sendTableRequest(parent.activity);
        } catch (JSONException e) {
            Logger.log("BCActivity", "Error:" + e.getMessage(), e);
        }

        // Dismissal comes after the try, so the dialog closes even when the request could not be
        // built.
        dialog.dismiss();
    }
}
