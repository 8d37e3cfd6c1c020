/*
 * Caches the child-row views of MatchExpandableAdapter in the row's tag, so recycled rows skip
 * findViewById; the fields are filled right after inflation.
 */
package com.ixnevan.games.football2014;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MatchChildViewHolder {
	TextView stateView;

	LinearLayout parentLayout;
	TextView matchView;
	ImageView indicatorView;
	Button detailButton;
	final MatchExpandableAdapter owner;

	MatchChildViewHolder(final MatchExpandableAdapter owner) {
		super();
		this.owner = owner;
	}
}
