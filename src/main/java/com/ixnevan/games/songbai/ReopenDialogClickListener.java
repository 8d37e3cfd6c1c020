/*
 * Dialog button handler that closes the current dialog, then builds and shows the buy-chip dialog
 * from the bundle it was given, such as the one ShowBuyDialogTask fills.
 */
package com.ixnevan.games.songbai;

import android.content.DialogInterface;
import android.os.Bundle;

final class ReopenDialogClickListener implements DialogInterface.OnClickListener {
    final BaiToActivity activity;
    final Bundle bundle;

    ReopenDialogClickListener(BaiToActivity baiToActivity, Bundle bundle1) {
        activity = baiToActivity;
        bundle = bundle1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        activity.buildBuyChipDialog(bundle).show();
    }
}
