/*
 * Forwards a click to the DialogBuilder's negativeListener as which = -2
 * (DialogInterface.BUTTON_NEGATIVE), with the captured dialog.
 */
package com.ixnevan.customviews;

import android.view.View;

final class NegativeButtonListener implements View.OnClickListener {
  final DialogBuilder holder;
  final TransparentDialog2 dialog;

  NegativeButtonListener(DialogBuilder dialog_builder, TransparentDialog2 dialog) {
    holder = dialog_builder;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View paramView) {
    holder.negativeListener.onClick(dialog, -2);
  }
}
