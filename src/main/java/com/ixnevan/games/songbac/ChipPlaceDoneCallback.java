/*
 * Completion listener for the last chip move in ChipPlaceTask; its onResult does nothing.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class ChipPlaceDoneCallback implements OnResultListener {
	
	final ChipPlaceTask owner;

	ChipPlaceDoneCallback(ChipPlaceTask owner) {
		this.owner = owner;
	}
	@Override
	public final void onResult() {
	}

}
