/*
 * Runs on the UI thread after a failed PIN confirmation: empties the PIN field and puts focus back
 * on it so the user can type the PIN again.
 */
package com.ixnevan.vip;

final class PinConfirmErrorRunnable implements Runnable
{

	PinConfirmErrorRunnable(PinConfirmCallback pinconfirmcallback)
    {
      parent = pinconfirmcallback;
    }

@Override
public final void run()
    {
        parent.activity.pinField.setText("");
        parent.activity.pinField.requestEditFocus();
    }

	final PinConfirmCallback parent;
}
