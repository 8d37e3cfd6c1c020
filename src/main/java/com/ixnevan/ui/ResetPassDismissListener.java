/*
 * Dialog button handler for the reset-password screen that only dismisses the dialog.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class ResetPassDismissListener implements DialogInterface.OnClickListener {
  final ResetPassActivity activity;

  ResetPassDismissListener(ResetPassActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
