/*
 * Click handler for one button built by ButtonDialogBuilder, forwarding the click to the listener
 * stored at the same index.
 */
package com.ixnevan.customviews;

import android.content.DialogInterface;
import android.view.View;

final class ButtonIndexListener implements View.OnClickListener
{
    final ButtonDialogBuilder builder;
    final int index;
    final TransparentDialog dialog;

    ButtonIndexListener(ButtonDialogBuilder paramButtonDialogBuilder, int paramInt, TransparentDialog paramTransparentDialog)
    {
        builder = paramButtonDialogBuilder;
        index = paramInt;
        dialog = paramTransparentDialog;
    }

    /**
     * Looks the listener up when clicked, not when built, and always reports which as -3
     * (DialogInterface.BUTTON_NEUTRAL), whichever button was pressed.
     */
    @Override
    public final void onClick(View paramView)
    {
        ((DialogInterface.OnClickListener)builder.listeners.get(index)).onClick(dialog, -3);
    }
}
