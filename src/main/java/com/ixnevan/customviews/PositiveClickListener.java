/*
 * Forwards a click to the DialogBuilder's positiveListener with which = -1
 * (DialogInterface.BUTTON_POSITIVE) and the captured dialog.
 */
package com.ixnevan.customviews;

import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
  final DialogBuilder holder;
  final TransparentDialog2 dialog;

  PositiveClickListener(DialogBuilder dialog_builder, TransparentDialog2 dialog) {
    holder = dialog_builder;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View paramView) {
    holder.positiveListener.onClick(dialog, -1);
  }
}
