/*
 * Dialog button handler for the preferences screen that only closes its dialog.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class DialogDismissListener2 implements DialogInterface.OnClickListener {
  final PreferencesActivity activity;

  DialogDismissListener2(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
