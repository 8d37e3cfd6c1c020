/*
 * Removes the parent listener's money view from the controller's chipWrapper container after the
 * animation has ended.
 */
package com.ixnevan.customviews.base;

final class RemoveViewRunnable implements Runnable {
    final RemoveViewAnimationListener parent;

    RemoveViewRunnable(RemoveViewAnimationListener listener)
	{
	    parent = listener;
	}

    @Override
    public final void run()
    {
        parent.parent.controller.chipWrapper.removeView(parent.parent.money);
    }
}
