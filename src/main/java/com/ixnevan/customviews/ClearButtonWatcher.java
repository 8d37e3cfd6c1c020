/*
 * Keeps an EditTextWithClear's clear button in step with its text: hidden while the text is empty,
 * shown otherwise.
 */
package com.ixnevan.customviews;

import android.text.Editable;
import android.text.TextWatcher;

final class ClearButtonWatcher
    implements TextWatcher
{

    ClearButtonWatcher(EditTextWithClear edittextwithclear)
    {
        editText = edittextwithclear;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // Runs after every edit, whether typed or set in code, so the button follows the text's
        // current content.
        if (editable.toString().equals(""))
        {
            // 8 is View.GONE, so the hidden button takes no space; 0 below is View.VISIBLE.
            editText.clearButton.setVisibility(8);
            return;
        } else
        {
            editText.clearButton.setVisibility(0);
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final EditTextWithClear editText;
}
