/*
 * Extends the seat with a draggable hand for the local player, addressed by row id -1 and held as
 * CardViews in a HandCardAdapter over the cardsArray layout, while row ids 0–3 still go to
 * PhomSeat. initView always inflates game_phom_seat_2, wires the adapter, the send zone and a
 * DragController over the DragLayer, and binds the click listeners that new card views receive.
 * Dragging goes through moveCardToZone, which hands a tile to the drag controller and empties its
 * slot, and reorderCards, which shifts tiles between slots; outgoing tiles reach sendCardListener
 * through sendCard.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.games.songbai.phom.drag.DragController;
import com.ixnevan.games.songbai.maubinh.customviews.SendCardListener;
import com.ixnevan.games.songbai.phom.handcard.CardMarker;
import com.ixnevan.games.songbai.phom.handcard.HandCardAdapter;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

/**
 * This is the class of one seat for players of a game table
 * 
 */
public class PlayerSeat extends PhomSeat {

	/**
	 * Container the adapter lays card views into; found by findViews.
	 */
	private LinearLayout	  cardsArray;
	/**
	 * Owns the hand's card views; slot indices come from its count and updateIndices.
	 */
	HandCardAdapter           cardManager;
	private SendCardZone	  sendZone;
	/**
	 * Created in initView; needs the window token, which is set again on attach.
	 */
	DragController            dragHandler;
	private DragLayer	        dragLayer;

	private OnClickListener   cardClickListener;
	private OnLongClickListener cardLongClickListener;

	/**
	 * Set by setSendCardListener; sendCard throws GameException while it is null.
	 */
	SendCardListener          sendCardListener;

	GameActionControls        actionControls;

	public PlayerSeat(Context context) {
		super(context);
	}

	public PlayerSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView();
	}

	public PlayerSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView();
	}

	/**
	 * Logs the card being sent; fails when no send card listener is set.
	 */
	static void sendCard(final PlayerSeat seat, final Tile tile) throws GameException {
		Log.e("PlayerSeat", "Send card:" + tile.getLabel());
		if (seat.sendCardListener == null) {
			throw new GameException("SendCardListener is not initiated");
		}
		seat.sendCardListener.onCardSent(tile);
	}

	/**
	 * The new card takes the next slot, its index equal to the current count: with 5 cards it gets
	 * index 5. It uses the listeners bindListeners created, so it must run after initView; callers
	 * call updateIndices afterwards.
	 */
	private void addCardView(final Tile tile) {

		// Position of the new card
		final int index = cardManager.getCount();

		// Create card view from data
		final CardView cardNew = new CardView(getContext());
		cardNew.index = index;
		cardNew.setOnClickListener(cardClickListener);
		cardNew.setOnLongClickListener(cardLongClickListener);
		cardNew.setCard(tile);
		cardManager.addCard(cardNew);
	}

	/**
	 * Returns a new list of the selected cards' tiles in the adapter's order, empty when nothing
	 * is selected.
	 */
	public final ArrayList<Tile> getCardList() {
		final ArrayList<Tile> sendcardList = new ArrayList<Tile>();

		if (cardManager.hasSelected()) { // Has some cards raised?
			final ArrayList<CardView> cards = cardManager.getSelectedCards();
			for (final CardView cardView : cards) {
				sendcardList.add(cardView.getCard());
			}
		}
		return sendcardList;
	}

	public final ArrayList<Tile> getDealtCards() {

		return cardManager.getRaisedCards();
	}

	/**
	 * Resets the drag controller before rebuilding the adapter's index.
	 */
	public final void resetCards() {
		dragHandler.reset();
		cardManager.rebuildIndex();
	}

	public final void deselectAll() {
		cardManager.deselectAll();
	}

	public final void setActionControls(final GameActionControls actionControls) {
		this.actionControls = actionControls;
	}

	public final void setSendCardListener(final SendCardListener callback) {
		sendCardListener = callback;
	}

	/**
	 * If a hand card view holds the tile, that view is removed from the adapter; otherwise
	 * PhomSeat removes the tile from the hand and discard rows, and any GameException is logged
	 * instead of thrown.
	 */
	@Override
	public final void addCard(final Tile tile) throws GameException {
		final CardView card = cardManager.findCard(tile);
		if (card == null) {
			try {
				super.addCard(tile);
			} catch (final GameException e) {
				Logger.error(getClass().getName(), "Error:"+e.getMessage(), e);
			}
		} else {
			cardManager.removeCard(card);
		}
	}

	/**
	 * Row -1 adds a view to the draggable hand and renumbers; any other id goes to PhomSeat, which
	 * ignores ids outside 0–3.
	 */
	@Override
	public final void addCardToRow(final Tile tile, final int rowId) {
		if (rowId != -1) {
			super.addCardToRow(tile, rowId);
		} else {
			addCardView(tile);
			cardManager.updateIndices();
		}
	}
	

	/**
	 * Hands the tiles to the adapter's setSelectedCards; no card view is created here.
	 */
	public final void addCards(final Tile[] cardList) {
		cardManager.setSelectedCards(cardList);
	}

	/**
	 * For -1, all views are appended first and indices are updated once at the end.
	 */
	@Override
	public final void addCardsToRow(final Tile[] cardDataArray, final int rowId) throws GameException {
		if (rowId != -1) {
			super.addCardsToRow(cardDataArray, rowId);
		} else {
			for (int i = 0; i < cardDataArray.length; i++) {
				addCardView(cardDataArray[i]);
			}
			cardManager.updateIndices();
		}
	}

	/**
	 * Only a view holding a tile, on API 11 or later, starts a drag; the tile is then cleared from
	 * the view and from the adapter's card at the same index, leaving an empty slot. Returns false
	 * otherwise. The view must be a CardView or the cast fails.
	 */
	public final boolean moveCardToZone(final View cardMarker) {
		boolean moveSuccess = false;
		final CardMarker markerTmp = (CardMarker) cardMarker;
		final CardView cardView = (CardView) markerTmp;
		if (cardView.getCard() != null) { // If this cell has card -> card can move
			if (Build.VERSION.SDK_INT >= 11) {
				dragHandler.startDrag(cardMarker, cardView.getCard());
				cardView.setCard((Tile) null);
				cardManager.getCard(cardView.index).setCard((Tile) null);
				moveSuccess = true;
			}

		}
		return moveSuccess;
	}

	/**
	 * Empties the source slot, then shifts every tile between source and target one step toward
	 * the source, so the target slot ends empty. Moving 4 to 1: 3 moves to 4, 2 to 3, 1 to 2, and
	 * slot 1 is clear. Moving 1 to 3: 2 moves to 1, 3 to 2, and slot 3 is clear. Equal indices
	 * only clear that slot; a source of -1 changes nothing. Returns the target.
	 */
	public final int reorderCards(final int fromIndex, final int toIndex) {

		int finalToIndex      = toIndex;
		int finalFromIndex    = fromIndex;
		Log.e("PlayerSeat", "Drag Over a Filled cell: source#"+finalFromIndex+"|des#"+finalToIndex);
		if (finalFromIndex != -1) {

			// Get the CardView -> with card will be overwritten
			// by  the other behind it

			final CardView fromCard = cardManager.getCard(finalFromIndex);
			// Clear old value
			fromCard.setCard((Tile) null);

			if (finalFromIndex > finalToIndex) {
				for (int i = finalFromIndex; i > finalToIndex; i--) {
					final CardView previous = cardManager.getCard(i-1);
					// Change cardData
					cardManager.getCard(i).setCard(previous.getCard());

					// Clear old
					previous.setCard((Tile) null);
				}

			} else if (finalFromIndex < finalToIndex) {
				for (int i = finalFromIndex+1; i <= finalToIndex; i++) {
					final CardView next = cardManager.getCard(i);
					// Change cardData
					cardManager.getCard(i-1).setCard(next.getCard());

					next.setCard((Tile) null);
				}
			}
			Log.e("PlayerSeat", "Finish switch");

			cardManager.updateIndices();

			dragHandler.setDragIndex(finalToIndex);
		}
		return finalToIndex; // Index the card was put at
	}

	/**
	 * Prefers the screen position of the hand card view holding the tile; falls back to PhomSeat's
	 * search of the hand and discard rows.
	 */
	@Override
	public final int[] findCardLocation(final Tile cardData) { 
		final int[] location = new int[2];
		final CardView cardView = cardManager.findCard(cardData);
		if (cardView != null) {
			cardView.getLocationOnScreen(location);
		} else {
			return super.findCardLocation(cardData);
		}
		return location;
	}

	/**
	 * PhomSeat clears rows 0–3, then the draggable hand is cleared too.
	 */
	@Override
	public final void verify() throws GameException {
		super.verify();
		cardManager.clear();
	}

	/**
	 * Only calls the adapter's raiseCard for the tile; no view is removed by this method.
	 */
	public final void removeCardView(final Tile cardData) {
		cardManager.raiseCard(cardData);
	}

	/**
	 * Failures from rows 0–3 are logged, not rethrown; -1 removes the matching card from the
	 * adapter.
	 */
	@Override
	public final void removeCardFromRow(final Tile cardData, final int rowId) throws GameException {
		if (rowId != -1) {
			try {
				super.removeCardFromRow(cardData, rowId);
			} catch (final GameException e) {
				Logger.error(getClass().getName(), "Error:"+e.getMessage(), e);
			}
		} else {
			cardManager.removeCardByData(cardData);
		}
	}

	@Override
	protected final void initView() {
		// inflate resource
		final LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Always inflates the seat 2 layout into this view, whatever the seat number; findViews
		// must follow so the adapter container, send zone and drag layer exist before use.
		layoutInflater.inflate(R.layout.game_phom_seat_2, this);
		findViews();

		// The adapter has to exist before the drag controller is given its cards.
		cardManager = new HandCardAdapter(cardsArray);
		cardManager.setListener(new CardManagerListener(this));

		sendZone.setZoneListener(new SendZoneListenerImpl(this));

		dragHandler = new DragController(getContext());
		// getWindowToken is null before the view is attached; onAttachedToWindow sets it again.
		final IBinder binder = getWindowToken();
		dragHandler.setWindowToken(binder);
		dragLayer = (DragLayer) this.findViewById(R.id.draglayer);
		dragLayer.setDragController(dragHandler);

		dragHandler.setCards(cardManager.getCards());

		dragHandler.setSendZone(sendZone);
		dragHandler.setDragLayer(dragLayer);


		// Creates the card listeners last, so card views added later pick them up.
		bindListeners();
	}

	/**
	 * PhomSeat ignores -1, so only -1 clears the draggable hand; other ids clear only their row.
	 */
	@Override
	public final void clearRow(final int rowId) {
		super.clearRow(rowId);
		if (rowId == -1) {
			cardManager.clear();
		}
	}

	/**
	 * -1 reports the hand container's location; other ids follow PhomSeat, which throws outside
	 * 0–3.
	 */
	@Override
	public final int[] getRowLocation(final int rowId) throws GameException {
		if (rowId == -1) {
			return cardManager.getContainerLocation();
		}
		return super.getRowLocation(rowId);
	}

	@Override
	protected final void bindListeners() {

		super.bindListeners();
		cardClickListener = new CardClickListener(this);
		cardLongClickListener = new CardLongClickListener(this);

	}

	/**
	 * PhomSeat's rows are found first, then the views only this seat's layout has.
	 */
	@Override
	protected final void findViews() {
		super.findViews();
		sendZone = (SendCardZone) this.findViewById(R.id.sendcardzone);

		cardsArray = (LinearLayout) this.findViewById(R.id.cardsarray);
		dragLayer = (DragLayer) this.findViewById(R.id.draglayer);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		dragHandler.setWindowToken(getWindowToken());
	}

}
