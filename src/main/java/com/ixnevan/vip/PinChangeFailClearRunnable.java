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
  }

  final PinChangeCallback parent;
}
