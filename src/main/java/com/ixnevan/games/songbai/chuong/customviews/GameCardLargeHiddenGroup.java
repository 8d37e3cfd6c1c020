/*
 * Hidden-card group whose initLayout inflates the large hidden-card layout with this group as
 * parent, so the inflated views become its children.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ixnevan.customviews.game.GameCardHideGroup;
import com.ixnevan.ui.R;

public class GameCardLargeHiddenGroup extends GameCardHideGroup {

	public GameCardLargeHiddenGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void initLayout() {
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.game_card_large_hidden_group, GameCardLargeHiddenGroup.this);
	}

}
