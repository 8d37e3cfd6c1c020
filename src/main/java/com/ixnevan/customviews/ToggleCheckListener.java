/*
 * Keeps at most one chip toggle checked and keeps the seek bar in step with it. On each change the
 * previously selected toggle is unchecked, then a newly checked toggle becomes the selection and
 * moves the seek bar to its amount.
 */
package com.ixnevan.customviews;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

final class ToggleCheckListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    ToggleCheckListener(BuyChipDialogBuilder buychipdialogbuilder, int i)
    {
        owner = buychipdialogbuilder;
        index = i;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Unchecking the old toggle fires that toggle's own listener, which clears the selection
        // before this call records the new one.
        if (owner.firstChipToggle != null)
        {
            owner.firstChipToggle.setChecked(false);
        }
        if (flag)
        {
            owner.firstChipToggle = (ToggleButton)compoundbutton;
            // Maps the chosen chip amount onto the 30-step seek bar
            int i = (int)((index * owner.chipUnit - owner.minAmount) / owner.chipStep * 30L);
            owner.seekBar.setProgress(i);
        } else
        {
            owner.firstChipToggle = null;
        }
    }

    final BuyChipDialogBuilder owner;
    final int index;
}
