/*
 * Dialog button listener that dismisses the dialog, whichever button index was clicked;
 * HtmlDialogTask sets it as its close listener.
 */
package com.ixnevan.games.songbaibj;

import android.content.DialogInterface;

final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }

    final HtmlDialogTask outerClass;

    DialogDismissListener(HtmlDialogTask htmldialogtask) {
        outerClass = htmldialogtask;
    }
}
