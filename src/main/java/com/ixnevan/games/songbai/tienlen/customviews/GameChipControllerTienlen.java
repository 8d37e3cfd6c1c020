/*
 * Places totalBetView vertically: half the display height left after the dimen320 area, plus the
 * lieng_chip_center_margin_top offset.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.base.GameChipController;
import com.ixnevan.ui.R;

public class GameChipControllerTienlen extends GameChipController {
	public GameChipControllerTienlen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameChipControllerTienlen(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void initDisplay(Display defaultDisplay) {
		int centerCardMarginTop = (int) getResources().getDimension(R.dimen.lieng_chip_center_margin_top);
		//offset of the game area centered in the display height
		int height = (defaultDisplay.getHeight() - getResources().getDimensionPixelOffset(R.dimen.dimen320)) / 2;
		// For example, a display 800 high with a 480 area and a 40 margin gives 160 + 40 = 200.
		int marginTop = height + centerCardMarginTop;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) totalBetView.getLayoutParams();
		//setmargin top for viewtotalbet
		params.setMargins(0, marginTop, 0, 0);
	}
}
