/*
 * Runs on the UI thread after a rejected PIN change: empties the current PIN field and focuses the
 * new PIN field.
 */
package com.ixnevan.vip;

final class PinChangeErrorClearRunnable implements Runnable
{
  PinChangeErrorClearRunnable(PinChangeCallback pinchangecallback)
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
