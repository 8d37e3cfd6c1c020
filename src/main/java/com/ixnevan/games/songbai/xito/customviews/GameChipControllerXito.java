/*
 * Chip controller for Xito that reuses the Lieng controller but places the total-bet view
 * vertically using the display height.
 */
package com.ixnevan.games.songbai.xito.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.lieng.customviews.GameChipControllerLieng;
import com.ixnevan.ui.R;

public class GameChipControllerXito extends GameChipControllerLieng {
    public GameChipControllerXito(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    public final void initDisplay(Display paramDisplay) {
        int i = (int) getResources().getDimension(R.dimen.lieng_chip_center_margin_top);
        // The top margin is the Lieng centre margin plus half of the display height above a
        // reference dimension. For example, margin 40, display 400 and reference 320 give 40 +
        // (400 - 320) / 2 = 80. A shorter display lowers the margin and can make it negative.
        int j = i + (paramDisplay.getHeight() - getResources().getDimensionPixelOffset(
                R.dimen.dimen320)) / 2;
        ((RelativeLayout.LayoutParams) this.totalBetView.getLayoutParams()).setMargins(0, j, 0, 0);
    }
}
