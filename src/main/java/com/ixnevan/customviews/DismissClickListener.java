/*
 * Click handler for the dimmed scrim of buildLinearDialog. It dismisses the dialog only while the
 * builder's cancelable flag is true, reading the flag at the moment of the tap.
 */
package com.ixnevan.customviews;

import android.view.View;

final class DismissClickListener
    implements android.view.View.OnClickListener
{

    DismissClickListener(DialogBuilder dialogbuilder, TransparentDialog2 transparentdialog)
    {
        owner = dialogbuilder;
        dialog = transparentdialog;
    }

    public final void onClick(View view)
    {
        if (owner.cancelable)
        {
            dialog.dismiss();
        }
    }

    final DialogBuilder owner;
    final TransparentDialog2 dialog;
}
