/*
 * Reports a click to the DialogBuilder's negativeListener with which = -2,
 * DialogInterface.BUTTON_NEGATIVE, passing its TransparentDialog2.
 */
package com.ixnevan.customviews;

import android.view.View;

final class NegativeDialogListener implements View.OnClickListener {
  final DialogBuilder holder;
  final TransparentDialog2 dialog;

  NegativeDialogListener(DialogBuilder dialog_builder, TransparentDialog2 dialog) {
    this.holder = dialog_builder;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View paramView) {
    this.holder.negativeListener.onClick(this.dialog, -2);
  }
}
