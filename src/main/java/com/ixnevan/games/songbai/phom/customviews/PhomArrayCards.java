/*
 * A LinearLayout that inflates game_phom_arraycards into itself and routes orientation to the
 * inner container found by id. That orientation comes from the attribute read in the constructor
 * and from any later setOrientation call.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;

import java.util.ArrayList;
import java.util.Hashtable;

public class PhomArrayCards extends LinearLayout {

	private LinearLayout cardsContainer;
	private Hashtable<String, CardView> cardViews = new Hashtable<String, CardView>();
	private ArrayList<ArrayList<Tile>> cardRows = new ArrayList<ArrayList<Tile>>();
	public PhomArrayCards(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.game_phom_arraycards, this);
		this.cardsContainer = (LinearLayout) findViewById(R.id.phomarraycards);
		this.cardsContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		// The minimum size is one large card, whatever the container holds.
		this.setMinimumHeight((int) getResources().getDimension(R.dimen.cardlarge_height));
		this.setMinimumWidth((int) getResources().getDimension(R.dimen.cardlarge_width));
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, 0, 0);

		// Attribute index 2 selects the orientation of the inner container.
		switch (attributes.getInt(2, 0)) {
		// Any value other than 0 or 1 keeps the orientation the inflated layout gave.
		case 0:
			this.cardsContainer.setOrientation(LinearLayout.HORIZONTAL);
			break;
		case 1:
			this.cardsContainer.setOrientation(LinearLayout.VERTICAL);
			break;
		}

		// The TypedArray goes back to the pool once the value has been read.
		attributes.recycle();
	}


	@Override
	public void setOrientation(int orientation) {
		this.cardsContainer.setOrientation(orientation);
	}
}
