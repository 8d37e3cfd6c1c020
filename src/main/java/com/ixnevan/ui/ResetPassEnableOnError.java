/*
 * Re-enables the request button after a failed reset request; it is posted to the activity
 * handler.
 */
package com.ixnevan.ui;

final class ResetPassEnableOnError implements Runnable {
  final ResetPassResponseCallback parent;

  ResetPassEnableOnError(ResetPassResponseCallback parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    parent.parent.activity.getPassButton.setEnabled(true);
  }
}
