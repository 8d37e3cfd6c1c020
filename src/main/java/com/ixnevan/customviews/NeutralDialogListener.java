/*
 * Reports a click to the DialogBuilder's neutralListener as a neutral press (-3), passing the
 * TransparentDialog2 captured at construction.
 */
package com.ixnevan.customviews;

import android.view.View;

final class NeutralDialogListener implements View.OnClickListener {
  final DialogBuilder holder;
  final TransparentDialog2 dialog;

  NeutralDialogListener(DialogBuilder dialog_builder, TransparentDialog2 dialog) {
    this.holder = dialog_builder;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View paramView) {
    this.holder.neutralListener.onClick(this.dialog, -3);
  }
}
