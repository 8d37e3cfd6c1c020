/*
 * Full-screen TransparentDialog2 that closes on any touch its child views do not handle, hiding
 * the soft keyboard first.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.ixnevan.ui.R;

final class KeyboardDismissDialog extends TransparentDialog2
{
    final DialogBuilder holder;

    KeyboardDismissDialog(DialogBuilder paramDialogBuilder, Context paramContext)
    {
        super(paramContext, R.style.ixneVan_Theme_Dialog_FullScreen);
        holder = paramDialogBuilder;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        // Dialog.onTouchEvent only sees touches that no child view consumed, and each one,
        // including the first down event, dismisses the dialog.
        InputMethodManager inputManager = (InputMethodManager)holder.context.getSystemService("input_method");
        if (inputManager != null && getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        dismiss();
        return super.onTouchEvent(event);
    }
}
