/*
 * Dialog base class whose window background is a fully transparent ColorDrawable, so only the
 * inflated layout's own backgrounds are visible.
 */
package com.ixnevan.customviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

public class TransparentDialog2 extends Dialog
{

    public TransparentDialog2(Context context, int i)
    {
        super(context, i);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
