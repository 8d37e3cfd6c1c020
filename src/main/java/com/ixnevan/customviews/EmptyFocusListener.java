/*
 * Focus listener for an EditTextWithClear that keeps a reference to it but takes no action when
 * focus changes.
 */
package com.ixnevan.customviews;

import android.view.View;

final class EmptyFocusListener
    implements android.view.View.OnFocusChangeListener
{

    EmptyFocusListener(EditTextWithClear edittextwithclear)
    {
        editText = edittextwithclear;
    }

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
    }

    final EditTextWithClear editText;
}
