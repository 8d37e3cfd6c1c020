/*
 * Gives every football screen the same background on its root view.
 */
package com.ixnevan.games.football2014;

import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;

/** The football screens: the buy-chips background behind each. */
public abstract class BaseFootballActivity extends BaseActivity {
	@Override
	public void applyBackground() {
		// A layout without activity_root, or too little memory to load the image, is only logged,
		// and the screen is left without that background.
		try {
			findViewById(R.id.activity_root).setBackgroundResource(R.drawable.bg_buychip);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}
}
