/*
 * Forwards a positive-button click to the builder's positiveListener, passing the dialog and -1,
 * the DialogInterface.BUTTON_POSITIVE value. It never dismisses the dialog; that is left to the
 * listener.
 */
package com.ixnevan.customviews;

import android.view.View;

final class PositiveClickListener2
    implements android.view.View.OnClickListener
{

    PositiveClickListener2(DialogBuilder dialogbuilder, TransparentDialog2 transparentdialog)
    {
        owner = dialogbuilder;
        dialog = transparentdialog;
    }

    public final void onClick(View view)
    {
        owner.positiveListener.onClick(dialog, -1);
    }

    final DialogBuilder owner;
    final TransparentDialog2 dialog;
}
