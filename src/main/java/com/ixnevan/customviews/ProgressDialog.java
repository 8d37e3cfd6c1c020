/*
 * Dialog with the app dialog theme whose window background is replaced by a fully transparent
 * ColorDrawable, so only the content's own background shows.
 */
package com.ixnevan.customviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.ixnevan.ui.R;

public final class ProgressDialog extends Dialog
{
    public ProgressDialog(Context context)
    {
        super(context, R.style.ixneVan_Theme_Dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
