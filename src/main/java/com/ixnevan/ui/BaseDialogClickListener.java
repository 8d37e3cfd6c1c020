/*
 * Dialog button handler that dismisses the dialog and then runs an optional completion callback.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class BaseDialogClickListener implements DialogInterface.OnClickListener {
  final OnCompleteListener callback;
  final BaseActivity activity;

  BaseDialogClickListener(BaseActivity activity, OnCompleteListener callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // A null callback is allowed; the click then only closes the dialog.
    if (this.callback != null) {
      this.callback.onComplete();
    }
  }
}
