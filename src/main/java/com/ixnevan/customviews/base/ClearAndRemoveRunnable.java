/*
 * Clears the listener's image animation, then passes that image to the controller's removeView
 * once an animation has ended.
 */
package com.ixnevan.customviews.base;

final class ClearAndRemoveRunnable implements Runnable {
	final RemoveAfterAnimationListener parent;

	ClearAndRemoveRunnable(RemoveAfterAnimationListener listener) {
		parent = listener;
	}

	@Override
	public final void run() {
		parent.view.clearAnimation();
		parent.controller.removeView(parent.view);
	}
}
