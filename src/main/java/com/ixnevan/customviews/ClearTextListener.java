/*
 * Empties the wrapped EditTextWithClear's text field on click and gives it focus again, so typing
 * can resume at once.
 */
package com.ixnevan.customviews;

import android.view.View;

final class ClearTextListener
    implements android.view.View.OnClickListener
{

    ClearTextListener(EditTextWithClear paramEditTextWithClear)
    {
        editText = paramEditTextWithClear;
    }

    @Override
    public final void onClick(View view)
    {
        editText.editText.setText("");
        editText.editText.requestFocus();
    }

    final EditTextWithClear editText;
}
