/*
 * Lets the player pick one of two cards and confirm it. The layout is inflated into the board, its
 * views are bound by id, and then click listeners are attached. The package-level fields are the
 * state those listeners share, and selectedCard links a pick to the confirmation sent to callback.
 */
package com.ixnevan.customviews.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

public class XitoSelectCardBoard extends RelativeLayout {

	CardView card1View;
	CardView card2View;
	Button confirmButton;
	ImageView card1SelectMark;
	ImageView card2SelectMark;
	
	Tile selectedCard = null;
	
	/**
	 * Only the constructor that takes a callback sets this; the two attribute constructors leave
	 * it null, and confirming then does nothing.
	 */
	CardSelectCallback callback;
	
	private boolean shown = false;
	
	public XitoSelectCardBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflateLayout();
		this.bindViews();
		this.setListeners();
	}
	
	public XitoSelectCardBoard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.inflateLayout();
		this.bindViews();
		this.setListeners();
	}
	
	public XitoSelectCardBoard(Context context, CardSelectCallback callback) {
		super(context);
		this.inflateLayout();
		this.bindViews();
		this.setListeners();
		this.callback = callback;
	}
	
	private void inflateLayout() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.xito_selectcard_board, this);
	}
	
	private void bindViews() {
		card1View = (CardView)findViewById(R.id.card1);
		card2View = (CardView)findViewById(R.id.card2);
		confirmButton = (Button)findViewById(R.id.confirm_select_card);
		card1SelectMark = (ImageView)findViewById(R.id.card1_select);
		card2SelectMark = (ImageView)findViewById(R.id.card2_select);
	}
	
	/**
	 * Must run after bindViews, since it calls methods on the bound views.
	 */
	private void setListeners() {
		card1View.setOnClickListener(new SelectCard1Listener(this));
		card2View.setOnClickListener(new SelectCard2Listener(this));
		
		confirmButton.setOnClickListener(new ConfirmSelectListener(this));
	}
	
	/**
	 * A null argument leaves that card view showing what it had, so either card can be updated on
	 * its own.
	 */
	public final void showCards(Tile card1, Tile card2) {
		if (card1 != null) {
			card1View.setCard(card1);
			Logger.log("XitoSelectCardBoard_JDOE", "Card 1" + card1.toString());
		}
		if (card2 != null) {
			card2View.setCard(card2);
			Logger.log("XitoSelectCardBoard_JDOE", "Card 2" + card2.toString());
		}
	}
	
	public final void setShown(boolean shown) {
		this.shown = shown;
	}
	
	/**
	 * Reports only the flag set by setShown, which starts false, and not the view's own
	 * visibility.
	 */
	@Override
	public boolean isShown() {
		return this.shown;
	}
}
