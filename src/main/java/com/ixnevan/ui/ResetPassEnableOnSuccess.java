/*
 * Re-enables the request button after the server answers the reset request; it is posted to the
 * activity handler.
 */
package com.ixnevan.ui;

final class ResetPassEnableOnSuccess implements Runnable {
  final ResetPassResponseCallback parent;

  ResetPassEnableOnSuccess(ResetPassResponseCallback parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    parent.parent.activity.getPassButton.setEnabled(true);
  }
}
