/*
 * When the player accepts the join prompt in BaCayGaActivity, runs its onTableReady, which sends
 * the table requests, then dismisses the dialog.
 */
package com.ixnevan.games.songbaibj;

import android.content.DialogInterface;

final class JoinDialogClickListener implements DialogInterface.OnClickListener {
    
    final BaCayGaActivity activity;

    JoinDialogClickListener(final BaCayGaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.onTableReady();
        dialog.dismiss();
    }
}
