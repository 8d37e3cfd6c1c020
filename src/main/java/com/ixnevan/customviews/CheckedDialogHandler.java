/*
 * Forwards check-state changes of a compound button to the DialogBuilder's checkListener, with the
 * dialog as the DialogInterface.
 */
package com.ixnevan.customviews;

import android.content.DialogInterface;
import android.widget.CompoundButton;

final class CheckedDialogHandler implements CompoundButton.OnCheckedChangeListener {
  final DialogBuilder holder;
  final TransparentDialog2 dialog;

  CheckedDialogHandler(DialogBuilder dialog_builder, TransparentDialog2 dialog) {
    this.holder = dialog_builder;
    this.dialog = dialog;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
    DialogInterface.OnClickListener localOnClickListener = this.holder.checkListener;
    // Checked maps to -1 (BUTTON_POSITIVE) and unchecked to -2 (BUTTON_NEGATIVE); checkListener is
    // read again on each change.
    localOnClickListener.onClick(this.dialog, paramBoolean ? -1 : -2);
  }
}
