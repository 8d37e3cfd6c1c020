/*
 * Handles a tap on the double-bet button. It disables the button and reports action 1 with a zero
 * amount to the controls' callback. It then shows a tip popup just above the button's right edge
 * and schedules Bet2xTipDismissRunnable to close it three seconds later. A tip already showing in
 * the secondary popup slot is dismissed first, so the slot holds one popup at a time.
 */
package com.ixnevan.games.songbac.customviews;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixnevan.ui.R;

final class Bet2xTipClickListener implements View.OnClickListener {
    final GameActionControlsSongBac controls;

    Bet2xTipClickListener(GameActionControlsSongBac controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        this.controls.doubleBetButton.setEnabled(false);
        this.controls.callback.onAction(1, 0L);
        if (((GameActionControlsSongBac) this.controls).secondaryPopup != null && ((GameActionControlsSongBac) this.controls).secondaryPopup.isShowing()) {
            ((GameActionControlsSongBac) this.controls).secondaryPopup.dismiss();
        }
        int width = this.controls.getResources().getDimensionPixelOffset(R.dimen.dimen124);
        String text = this.controls.getResources().getString(R.string.songbac_bet2x_tip);
        View contentView = GameActionControlsSongBac.createTipView(this.controls, text, width);
        // Both specs use AT_MOST mode, which is the Integer.MIN_VALUE bit. The text wraps within
        // the given width, and the height it then needs is used to place the popup.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE),
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, Integer.MIN_VALUE));
        int tipHeight = contentView.getMeasuredHeight();

        ((GameActionControlsSongBac) this.controls).secondaryPopup = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((GameActionControlsSongBac) this.controls).secondaryPopup.setContentView(contentView);

        int[] buttonPos = new int[2];
        this.controls.doubleBetButton.getLocationOnScreen(buttonPos);
        // This right-aligns the tip with the button. For example, a button at x=500 that is 100
        // wide, with a tip 248 wide, gives x=352. The y value puts the tip's bottom edge on the
        // button's top edge.
        int x = buttonPos[0] + this.controls.doubleBetButton.getWidth() - width;
        int y = buttonPos[1] - tipHeight;
        ((GameActionControlsSongBac) this.controls).secondaryPopup.showAtLocation(this.controls.doubleBetButton, Gravity.NO_GRAVITY, x, y);
        this.controls.postDelayed(new Bet2xTipDismissRunnable(this), 3000L);
    }
}
