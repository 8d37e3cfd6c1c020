/*
 * Close handler of the district picker dialog; it only dismisses the dialog, so the activity's
 * mode and results stay as they were.
 */
package com.ixnevan.games.lottery;

import android.content.DialogInterface;

final class PickerDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    PickerDismissListener(MainPickerDialogRunnable mainpickerdialogrunnable)
    {
        picker = mainpickerdialogrunnable;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    final MainPickerDialogRunnable picker;
}
