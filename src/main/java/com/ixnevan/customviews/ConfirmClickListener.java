/*
 * Handles the confirm button of the chip-buying dialog. It closes the dialog first, then passes
 * the chip amount at the seek bar's current position and the auto-buy checkbox state to the
 * owner's join callback.
 */
package com.ixnevan.customviews;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final BuyChipDialogBuilder owner;
    final TranslucentFullscreenDialog dialog;

    ConfirmClickListener(BuyChipDialogBuilder buychipdialogbuilder, TranslucentFullscreenDialog translucentdialog)
    {
        owner = buychipdialogbuilder;
        dialog = translucentdialog;
    }

    public final void onClick(View view)
    {
        dialog.dismiss();
        owner.joinCallback.onValueChanged(owner.chipValueAt(owner.seekBar.getProgress()), owner.autoBuyCheckBox.isChecked());
    }
}
