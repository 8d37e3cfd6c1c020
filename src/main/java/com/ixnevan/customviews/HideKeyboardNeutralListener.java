/*
 * Click handler that hides the soft keyboard from the dialog's focused view, then reports a
 * neutral click (-3) to the DialogBuilder's closeListener.
 */
package com.ixnevan.customviews;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardNeutralListener implements View.OnClickListener
{
    final DialogBuilder holder;
    final TransparentDialog2 dialog;

    HideKeyboardNeutralListener(DialogBuilder paramDialogBuilder, TransparentDialog2 paramDialog)
    {
        holder = paramDialogBuilder;
        dialog = paramDialog;
    }

    @Override
    public final void onClick(View paramView)
    {
        InputMethodManager inputManager = (InputMethodManager)holder.context.getSystemService("input_method");
        // getCurrentFocus returns null when nothing in the dialog has focus; the keyboard is then
        // left alone, but closeListener still runs.
        View focus = dialog.getCurrentFocus();
        if (inputManager != null && focus != null)
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        holder.closeListener.onClick(dialog, -3);
    }
}
