/*
 * Removes a chi layout from the group and then starts a fade from fully opaque to fully
 * transparent on it.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.ixnevan.ui.R;

final class ChiFadeOutRemoveRunnable implements Runnable {
	final GameCardHideGroup group;
	final LinearLayout layout;
	
	ChiFadeOutRemoveRunnable(GameCardHideGroup group, LinearLayout layout) {
		this.group = group;
		this.layout = layout;
	}
	
	@Override
	public void run() {
		this.group.removeView(this.layout); 
		AlphaAnimation ann = new AlphaAnimation(1, 0);
		// The fade length is read from the MaubinhShowChiAnimDuration integer resource, so it can
		// be changed without touching this code.
		ann.setDuration(this.group.getResources().getInteger(R.integer.MaubinhShowChiAnimDuration));
		this.layout.startAnimation(ann);
	}
}
