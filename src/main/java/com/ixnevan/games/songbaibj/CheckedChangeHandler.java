/*
 * Checkbox listener that forwards each checked-state change to the checkListener held by its
 * HtmlDialogTask, passing the new boolean state through unchanged.
 */
package com.ixnevan.games.songbaibj;

import android.widget.CompoundButton;

final class CheckedChangeHandler implements android.widget.CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        outerClass.checkListener.onToggle(flag);
    }

    final HtmlDialogTask outerClass;

    CheckedChangeHandler(HtmlDialogTask htmldialogtask) {
        outerClass = htmldialogtask;
    }
}
