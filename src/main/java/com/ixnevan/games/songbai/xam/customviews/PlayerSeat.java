/*
 * Seat view for the local Xam player's hand. Card views live in a HandCardAdapter over a
 * LinearLayout, and a DragController moves them through a DragLayer toward a SendCardZone.
 * findViews builds the adapter and wires the drag controller, and bindListeners creates the shared
 * card listeners, so both must run before any card is added. Most card changes go through the
 * adapter, which is renumbered with updateIndices afterwards.
 */
package com.ixnevan.games.songbai.xam.customviews;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.games.songbai.phom.customviews.DragLayer;
import com.ixnevan.games.songbai.phom.customviews.SendCardZone;
import com.ixnevan.games.songbai.phom.drag.DragController;
import com.ixnevan.games.songbai.phom.handcard.HandCardAdapter;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

public class PlayerSeat extends XamSeat {
	
	
	protected LinearLayout cardsArray;
	
	protected HandCardAdapter cardGroup;
	protected SendCardZone sendCardZone;
	
	/**
	 * A global card click listener prevents the need to re-init the click listeners each time the cards is shuffled
	 */
	protected OnClickListener cardClickListener;
	
	/**
	 * A global card long click listener prevents the need to re-init the long click listeners each time the cards is shuffled
	 */
	protected OnLongClickListener cardLongClickListener;
	
	protected CardActionCallback sendCardListener;
	
	protected DragLayer dragLayer;
	protected DragController dragHelper;
	
	GameActionControls actionControls;
	

	public PlayerSeat(Context context) {
		super(context);
	}

	public PlayerSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerSeat(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Throws GameException when no send listener has been set.
	 */
	void sendCard(Tile card) throws GameException {
		Log.e("PlayerSeat", "Send card:" + card.getLabel());
		if (sendCardListener == null) {
			throw new GameException("SendCardListener is not initiated");
		}
		CardActionCallback listener = sendCardListener;
	}

	public final void resetCards() {
		this.dragHelper.reset();
		this.cardGroup.rebuildIndex();
	}
	
	@Override
	public final int[] getCardPositions() {
		return cardGroup.getContainerLocation();
	}
	
	public final void lockCards() {
		cardGroup.deselectAll();
	}
	
	public final void unlockCards() {
		cardGroup.arrangeCards();
	}
	
	public final void setActionControls(GameActionControls controls) {
		this.actionControls = controls;
	}
	
	/**
	 * The new view's index is the card count before it is added, so it takes the next slot: with
	 * five cards it gets index 5. It reuses the seat-wide listeners, which bindListeners must
	 * already have created.
	 */
	@Override
	public final void addHiddenCard(Tile card) {
		int index = cardGroup.getCount();

		CardView cardView = new CardView(getContext());
		cardView.index = index;
		cardView.setOnClickListener(cardClickListener);
		cardView.setOnLongClickListener(cardLongClickListener);
		
		cardView.setCard(card);
		cardGroup.addCard(cardView);
		cardGroup.updateIndices();
	}

	@Override
	public final void addCards(Tile[] cards) {
		// Add the holistic list of cards into the holder
		for (int i = 0; i < cards.length; i++)
			addHiddenCard(cards[i]);
	}
	
	/**
	 * Acts only on API level 11 or later and only for a view that still holds a tile. It starts
	 * the drag with that tile, then clears the tile from the view and from the adapter's entry at
	 * the view's index. Returns true only when the drag was started.
	 */
	public final boolean sendCardView(View view) {
		boolean resultSuccess = false;
		CardView cardView = (CardView)view; 
		
		if (cardView.getCard() != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				dragHelper.startDrag(view, cardView.getCard());
				cardView.setCard(null);
				cardGroup.getCard(cardView.index).setCard(null);
				resultSuccess = true;
			}
		}
		
		return resultSuccess;
	}
	
	/**
	 * Moves the gap left by the dragged card from sourceIndex to destIndex; a source of -1 changes
	 * nothing. Example, source 4 and destination 1: slots 4, 3 and 2 take the tiles of slots 3, 2
	 * and 1, and slot 1 ends empty. From 1 to 4, slots 2 to 4 shift left and slot 4 ends empty.
	 * Returns destIndex in every case.
	 */
	public final int moveCard(int sourceIndex, int destIndex) {
		Log.e("PlayerSeat", "Drag Over a Filled cell: source#" + sourceIndex + "|des#" +destIndex);
		if (sourceIndex != -1) {
			
			cardGroup.getCard(sourceIndex).setCard(null);
			
			if (sourceIndex > destIndex) {
				for (int i = sourceIndex; i > destIndex; --i) {
					CardView prevView = cardGroup.getCard(i-1);
					CardView dest = cardGroup.getCard(i);
					dest.setCard(prevView.getCard());
					prevView.setCard(null);
				}
			// Current index is to be shifted to the left
			} else if (sourceIndex < destIndex) {
				for (int i = sourceIndex + 1; i <= destIndex; ++i) {
					CardView nextView = cardGroup.getCard(i);
					CardView dest = cardGroup.getCard(i-1);
					dest.setCard(nextView.getCard());
					nextView.setCard(null);
				}
			}
			Log.e("PlayerSeat", "Finish switch");
			cardGroup.updateIndices();
			// The drag index now points at the new gap, so the next drag-over starts from there.
			dragHelper.setDragIndex(destIndex);
		}
		
		return destIndex;
	}
	
	/**
	 * Remove an array of <code>CardView</code>s that mirrors the given array of
	 * <code>Tile</code> from the card holder
	 * 
	 * @param cards
	 *            The array of cards to be checked against the card holder
	 */
	public final void removeCardViews(Tile[] cards) throws GameException {
		// Remove the matching view from the holder
		for (Tile card : cards) {
			// A tile with no matching view goes through the parent's removeHiddenCard. A
			// GameException from that call ends the loop, and later tiles are not processed.
			CardView cardView = cardGroup.findCard(card); 
			if (cardView == null)
				super.removeHiddenCard();
			else
				cardGroup.removeCard(cardView);
		}
	}
	
	public final int[] getCardPositions(Tile lastCard) {
		return cardGroup.getCardLocation(lastCard);
	}

	/**
	 * The adapter is cleared only after the parent's verify succeeds.
	 */
	@Override
	public final void verify() throws GameException {
		super.verify();
		this.cardGroup.clear();
	}

	public final void setCards(Tile[] cards) {
		this.cardGroup.setSelectedCards(cards);
	}

	/**
	 * A GameException from removing views is logged and not rethrown, so the parent's removeCards
	 * still runs. Tiles handled before the failure stay removed.
	 */
	@Override
	public final void removeCards(Tile[] cards) {
		try {
			this.removeCardViews(cards);
		} catch (GameException e) {
			Logger.log("PlayerSeat(Xam)", "Error@removeCards:" + e.getMessage(), e);
		}
		super.removeCards(cards);
	}
	
	/**
	 * The shared card listeners are created after the parent's bindings and must exist before any
	 * card view is added.
	 */
	@Override
	protected final void bindListeners() {
		super.bindListeners();
		this.cardClickListener = new CardClickListener(this);
		this.cardLongClickListener = new CardLongClickListener(this);
	}
	
	@Override
	protected final void findViews() {
		super.findViews();
		this.sendCardZone = (SendCardZone)findViewById(R.id.sendcardzone);
		this.cardsArray = (LinearLayout) findViewById(R.id.cardsarray);
		this.dragLayer = (DragLayer)findViewById(R.id.draglayer);
		// The adapter is built over the cards row and given the drag-over listener, and the send
		// zone gets the drop listener.
		this.cardGroup = new HandCardAdapter(cardsArray);
		this.cardGroup.setListener(new CellDragListener(this));
		this.sendCardZone.setZoneListener(new CellDropListener(this));
		
		this.dragHelper = new DragController(this.getContext());
		// If the view is not yet attached, getWindowToken returns null; onAttachedToWindow sets
		// the token again.
		IBinder windowToken = this.getWindowToken();
		this.dragHelper.setWindowToken(windowToken);
		dragLayer = (DragLayer)findViewById(R.id.draglayer);
		dragLayer.setDragController(dragHelper);
		dragHelper.setCards(cardGroup.getCards());
		dragHelper.setSendZone(sendCardZone);
		dragHelper.setDragLayer(dragLayer);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.dragHelper.setWindowToken(getWindowToken());
	}
	
	/**
	 * Returns only the tiles of selected card views, and an empty list, never null, when nothing
	 * is selected.
	 */
	public final ArrayList<Tile> getCards() {
		ArrayList<Tile> cards = new ArrayList<Tile>();
		if (cardGroup.hasSelected()) {
			for (CardView cardView : cardGroup.getSelectedCards()) {
				cards.add(cardView.getCard());
			}
		}
		return cards;
	}
}
