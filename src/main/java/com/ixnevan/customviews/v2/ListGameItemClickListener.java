/*
 * Click handler for one game entry: it hides the list view with its animation and passes a dismiss
 * listener that opens the game once the hide ends.
 */
package com.ixnevan.customviews.v2;

import android.view.View;

import com.ixnevan.object.ActivityEntry;

final class ListGameItemClickListener implements View.OnClickListener {
	final ListGameView listView;
	final ActivityEntry gameInfo;

	ListGameItemClickListener(ListGameView view, ActivityEntry gameInfo) {
		listView = view;
		this.gameInfo = gameInfo;
	}

	@Override
	public final void onClick(View view) {
		ListGameDismissListener dismissListener = new ListGameDismissListener(
				this);
		listView.hideWithAnimation(dismissListener);
	}
}
