/*
 * Stores the option key for the chosen spinner item; item ids are indices into the builder's
 * options array.
 */
package com.ixnevan.games.football.customviews;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.SpinnerItem;

final class SpinnerSelectListener implements ItemSelectionListener
{
	final BetDialogBuilder	builder;

	SpinnerSelectListener(BetDialogBuilder b1)
	{
		builder = b1;
	}

	public final void onItemSelected(SpinnerItem item)
	{
		builder.selectedOption = builder.options[item.getId()];
	}
}
