package com.ixnevan.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

/**
 * Reacts to a new gallery selection by hiding a visible table list with the dismiss animation,
 * showing the loading view and then restarting pollTimer.
 */
final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener
{
	final LayoutReadyListener listener;

	SpinnerSelectionListener2(LayoutReadyListener layoutReadyListener)
	{
		listener = layoutReadyListener;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// The hide-and-animate step runs only when the list is visible, so later selections do not
		// replay the animation.
		if (listener.activity.tableListScroll.getVisibility() == View.VISIBLE)
		{
			listener.activity.tableListScroll.setVisibility(View.GONE);
			listener.activity.tableListScroll.startAnimation(AnimationUtils.loadAnimation(listener.activity.getApplicationContext(), R.anim.dialog_dismiss));
			listener.activity.findViewById(R.id.lobby_loading).setVisibility(View.VISIBLE);
		}
		// Cancelling before starting means each selection restarts pollTimer instead of leaving an
		// earlier start running.
		listener.activity.pollTimer.cancel();
		listener.activity.pollTimer.start();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{}
}
