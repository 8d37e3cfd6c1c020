/*
 * Runs a toast button's action on click, but only when BreadToast.selectButton reports true for
 * that button.
 */
package com.ixnevan.customviews;

import android.view.View;
import android.widget.Button;

final class ToastButtonListener implements View.OnClickListener
{
    final BreadToast toast;
    final ToastAction callback;
    final Button button;

    ToastButtonListener(BreadToast paramBreadToast, ToastAction paramToastAction, Button paramButton)
    {
        toast = paramBreadToast;
        callback = paramToastAction;
        button = paramButton;
    }

    @Override
    public final void onClick(View paramView)
    {
        // selectButton is not called at all when callback is null, because && stops at the first
        // false operand.
        if ((callback != null) && (toast.selectButton(button)))
            callback.onAction();
    }
}
