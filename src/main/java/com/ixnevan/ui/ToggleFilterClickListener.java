/*
 * Toggles the select-table button. When the button becomes selected, it builds a new
 * FilterPopupMenu, fills it with the views for the current game and shows it anchored at the
 * clicked view.
 */
package com.ixnevan.ui;

import android.view.View;

import com.ixnevan.customviews.v2.FilterPopupMenu;

final class ToggleFilterClickListener implements View.OnClickListener
{
	final LobbyActivity_v2 activity;

	ToggleFilterClickListener(LobbyActivity_v2 lobbyActivity_v2)
	{
		activity = lobbyActivity_v2;
	}

	@Override
	public final void onClick(View v)
	{
		activity.selectTableButton.setSelected(!activity.selectTableButton.isSelected());

		// Deselecting only flips the button; no menu is built.
		if (activity.selectTableButton.isSelected())
		{
			activity.filterPanel =
					new FilterPopupMenu(activity.getApplicationContext());

			// The five listed titles get setupFilterViews, and every other game title gets the
			// seat filter views.
			if (activity.gameItem.getTitle().equals("PHOM") ||
				activity.gameItem.getTitle().equals("TIENLEN_NAM") ||
				activity.gameItem.getTitle().equals("TIENLEN_BAC") ||
				activity.gameItem.getTitle().equals("TLMN_DEMLA") ||
				activity.gameItem.getTitle().equals("XITO"))
			{
				activity.setupFilterViews();
			}
			else
			{
				activity.setupSeatFilterViews();
			}
			activity.filterPanel.resetMenuMode();
			activity.filterPanel.showAt(v);
		}
	}
}
