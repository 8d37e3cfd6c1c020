/*
 * Places the total-bet view: its top margin is a fixed chip margin plus the offset that centres a
 * block of height dimen320 in the display.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.base.GameChipController;
import com.ixnevan.ui.R;

public class GameChipControllerPhom extends GameChipController {
	public GameChipControllerPhom(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameChipControllerPhom(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void initDisplay(Display display) {
		// For example, a margin of 100, a display height of 800 and dimen320 of 480 give 100 + 160
		// = 260. The view's existing layout params are edited in place.
		int centerTop = (int) getResources().getDimension(R.dimen.lieng_chip_center_margin_top);
		centerTop+=(display.getHeight() - getResources().getDimensionPixelOffset(R.dimen.dimen320))/2;
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.totalBetView.getLayoutParams();
		lp.setMargins(0, centerTop, 0, 0);
	}
}
