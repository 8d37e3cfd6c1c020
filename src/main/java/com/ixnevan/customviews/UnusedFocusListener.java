/*
 * Focus listener bound to an EditTextWithClear whose focus callback does nothing, so registering
 * it has no visible effect.
 */
package com.ixnevan.customviews;

import android.view.View;

final class UnusedFocusListener
    implements android.view.View.OnFocusChangeListener
{

    UnusedFocusListener(EditTextWithClear edittextwithclear)
    {
        editText = edittextwithclear;
    }

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
    }

    final EditTextWithClear editText;
}
