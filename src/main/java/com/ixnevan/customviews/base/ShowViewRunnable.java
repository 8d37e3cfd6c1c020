/*
 * Makes the fade-in listener's image visible; it is posted when the fade-in animation ends.
 */
package com.ixnevan.customviews.base;

import android.view.View;

final class ShowViewRunnable implements Runnable {
	final FadeInAnimationListener parent;

	ShowViewRunnable(FadeInAnimationListener listener) {
		parent = listener;
	}

	@Override
	public final void run() {
		parent.view.setVisibility(View.VISIBLE);
	}
}
