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
  }

  final PinChangeCallback parent;
}
