/*
 * Reports each check or uncheck of a compound button to the DialogBuilder's checkListener, passing
 * its TransparentDialog2.
 */
package com.ixnevan.customviews;

import android.content.DialogInterface;
import android.widget.CompoundButton;

final class CheckedDialogListener implements CompoundButton.OnCheckedChangeListener {
  final DialogBuilder holder;
  final TransparentDialog2 dialog;

  CheckedDialogListener(DialogBuilder dialog_builder, TransparentDialog2 dialog) {
    holder = dialog_builder;
    this.dialog = dialog;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
    // Reading the field at event time means a listener assigned after construction is still used.
    DialogInterface.OnClickListener localOnClickListener = holder.checkListener;
    // true becomes -1 (BUTTON_POSITIVE), false becomes -2 (BUTTON_NEGATIVE).
    localOnClickListener.onClick(dialog, paramBoolean ? -1 : -2);
  }
}
