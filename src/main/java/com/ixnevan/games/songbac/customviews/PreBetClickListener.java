/*
 * Handles a tap on the pre-bet button. It disables the button, passes 0 and 0L to the owner's
 * callback, and replaces any popup in the owner's primaryPopup with a fixed-width tooltip placed
 * just above the button. It then posts a DismissPopupRunnable to run three seconds later.
 */
package com.ixnevan.games.songbac.customviews;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixnevan.ui.R;

final class PreBetClickListener implements View.OnClickListener {
    final GameActionControlsSongBac controls;

    PreBetClickListener(GameActionControlsSongBac owner) {
        controls = owner;
    }

    @Override
    public final void onClick(View v) {
        // Disable the button
        controls.preBetButton.setEnabled(false);

        controls.callback.onAction(0, 0L);

        // Dismiss the popup
        if (controls.primaryPopup != null && controls.primaryPopup.isShowing()) {
            controls.primaryPopup.dismiss();
        }

        // Build the tooltip
        int width = controls.getResources().getDimensionPixelOffset(R.dimen.dimen124);
        android.widget.TextView tooltip = GameActionControlsSongBac.createTipView(controls, controls.getResources().getString(R.string.songbac_prebet_tip), width);

        // Measure the text
        tooltip.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST));
        // Measuring before showing gives the height needed to place the tooltip above the button,
        // with the width capped at the dimension and the height left open.
        int height = tooltip.getMeasuredHeight();

        // Use a popup
        controls.primaryPopup = new PopupWindow(tooltip, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        controls.primaryPopup.setContentView(tooltip);

        // Position the popup above the button
        int[] location = new int[2];
        controls.preBetButton.getLocationOnScreen(location);
        // y is the button's top on screen minus the tooltip height, so the tooltip ends at the
        // button's top edge; e.g. top 900 and height 120 give 780.
        controls.primaryPopup.showAtLocation(controls.preBetButton, Gravity.NO_GRAVITY, location[0], location[1] - height);

        // Auto-dismiss
        controls.postDelayed(new DismissPopupRunnable(this), 3000);
    }
}
