/*
 * Click handler for one district button in the picker: it sets the activity's mode to that
 * district id, shows the area's results and dismisses the picker.
 */
package com.ixnevan.games.lottery;

import android.app.Dialog;
import android.view.View;

final class PickerButtonClickListener
    implements View.OnClickListener
{

    PickerButtonClickListener(MainPickerDialogRunnable mainpickerdialogrunnable, int i, Dialog dialog)
    {
        picker = mainpickerdialogrunnable;
        value = i;
        dialog1 = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Mode is set first so showResultsArea runs with the chosen district.
        picker.activity.mode = value;
        picker.activity.showResultsArea(picker.data);
        dialog1.dismiss();
    }

    final MainPickerDialogRunnable picker;
    final int value;
    final Dialog dialog1;
}
