package com.ixnevan.games.songbac;

import android.widget.TextView;

/**
 * View holder for GameResultAdapter rows
 *
 */
final class GameResultViewHolder {
	/**
	 * Row views cached once when the row layout is inflated.
	 */
	TextView nameView;
	TextView moneyView;
	TextView noteView;
}
