/*
 * Runs on the UI thread after a failed PIN change request: empties the current PIN field and
 * focuses the new PIN field.
 */
package com.ixnevan.vip;

final class PinChangeFailClearRunnable implements Runnable
{
  PinChangeFailClearRunnable(PinChangeCallback pinchangecallback)
  {
    parent = pinchangecallback;
  }

  @Override
  public final void run()
  {
    parent.activity.currentPinField.setText("");
    parent.activity.newPinField.requestEditFocus();
  }

  final PinChangeCallback parent;
}
