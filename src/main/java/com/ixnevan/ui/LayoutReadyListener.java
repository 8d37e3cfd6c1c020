/*
 * Waits for the gallery's global layout to learn its width, then sizes the adapter's items from
 * it. It also installs the selection listener, unregisters itself and calls onGalleryMeasured on
 * the activity.
 */
package com.ixnevan.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ixnevan.customviews.gallery.adapter.OptionAdapter;

final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final LobbyActivity_v2 activity;

	LayoutReadyListener(LobbyActivity_v2 lobbyActivity_v2)
	{
		activity = lobbyActivity_v2;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onGlobalLayout()
	{
		// Nothing happens unless firstLoad is set; the flag is not cleared here, so removing the
		// listener below is what stops later layouts from running this again.
		if (activity.firstLoad)
		{
			final int w = activity.gallery.getWidth();

			final OptionAdapter adapter = (OptionAdapter) activity.gallery.getAdapter();
			// Example: a width of 721 gives halfWidth 360 and quarterWidth (721 - 360) >> 1 = 180.
			adapter.halfWidth = w / 2;
			adapter.quarterWidth = (w - adapter.halfWidth) >> 1;

			activity.gallery.setOnItemSelectedListener(new SpinnerSelectionListener2(this));

			// Removal is tried only on a live observer; before Jelly Bean the removal method has
			// the older name removeGlobalOnLayoutListener.
			if (activity.gallery.getViewTreeObserver().isAlive())
			{
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
				{
					activity.gallery.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
				else
				{
					activity.gallery.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}

			activity.onGalleryMeasured();
		}
	}
}
