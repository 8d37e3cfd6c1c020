/*
 * Extends the Tienlen seat with the local player's interactive hand: a row of card views kept by a
 * HandCardAdapter, and drag-and-drop onto a send zone through a DragController. findViews builds
 * and wires the adapter, drag controller, drag layer and send zone. bindListeners creates the
 * click handlers that addHiddenCard attaches to each new card view, so both must run before cards
 * are added. switchCards, dropCard and returnCard move cards between cells of the row, while the
 * removal methods and verify keep the adapter in step with the inherited hand and hidden-card
 * count.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.games.songbai.maubinh.customviews.SendCardListener;
import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.games.songbai.phom.customviews.DragLayer;
import com.ixnevan.games.songbai.phom.customviews.SendCardZone;
import com.ixnevan.games.songbai.phom.drag.DragController;
import com.ixnevan.games.songbai.phom.handcard.CardHandle;
import com.ixnevan.games.songbai.phom.handcard.HandCardAdapter;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PlayerSeat extends TienlenSeat {

	protected LinearLayout cardsRow;
	protected DragLayer dragLayer;
	protected SendCardZone sendCardZone;
	protected OnClickListener cardClickListener;
	protected OnLongClickListener cardLongClickListener;
	protected DragController dragController;
	protected HandCardAdapter cardRowController;
	protected SendCardListener sendCardListener;
	GameActionControls actionControls;

	public PlayerSeat(Context context) {
		super(context);
	}

	public PlayerSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Checks that a send-card listener is set before a card is sent.
	 */
	static void sendCard(PlayerSeat seat, Tile card) throws GameException {
		Log.e("PlayerSeat", "Send card:" + card.getLabel());
		if (seat.sendCardListener == null) {
			throw new GameException("SendCardListener is not initiated");
		}
	}

	@Override
	protected final void findViews() {
		super.findViews();
		sendCardZone = (SendCardZone) findViewById(R.id.sendcardzone);
		cardsRow = (LinearLayout) findViewById(R.id.cardsarray1);
		dragLayer = (DragLayer) findViewById(R.id.draglayer);

		// The adapter owns the card views inside cardsRow, and its card list is handed to the drag
		// controller below, so it must be created first.
		cardRowController = new HandCardAdapter(cardsRow);
		cardRowController.setListener(new SeatDragCallback(this));
		sendCardZone.setZoneListener(new SeatSendCallback(this));
		// Init dragController
		dragController = new DragController(getContext());
		// The token can still be null here if the seat is not attached to a window yet, which is
		// why onAttachedToWindow sets it again.
		IBinder windowToken = getWindowToken();
		dragController.setWindowToken(windowToken);
		// Init views
		dragLayer = (DragLayer) findViewById(R.id.draglayer);
		dragLayer.setDragController(dragController);
		// Set views to drag
		dragController.setCards(cardRowController.getCards());
		// Set target to drag & drop
		dragController.setSendZone(sendCardZone);
		// Set drag window
		dragController.setDragLayer(dragLayer);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		dragController.setWindowToken(getWindowToken());
	}

	public final ArrayList<Tile> getSelectedCards() {
		ArrayList<Tile> selectedCards = new ArrayList<Tile>();
		// Returns a fresh empty list rather than null when nothing is selected, so callers can
		// iterate without a check.
		if (!cardRowController.hasSelected()) {
			return selectedCards;
		}
		List<CardView> selectedCardViews = cardRowController
				.getSelectedCards();
		for (CardView cv : selectedCardViews) {
			selectedCards.add(cv.getCard());
		}
		return selectedCards;
	}

	@Override
	protected final void bindListeners() {
		super.bindListeners();
		// These must exist before addHiddenCard runs, because each new card view takes them when
		// it is created.
		cardClickListener = new CardClickListener(this);
		cardLongClickListener = new CardLongClickListener(this);
	}

	public final void resetCards() {
		dragController.reset();
		cardRowController.rebuildIndex();
	}

	@Override
	public final int[] getCardPositions() {
		// Unlike the base class, which reports the hidden-card group, this reports the adapter's
		// container location.
		return cardRowController.getContainerLocation();
	}

	public final void deselectAll() {
		cardRowController.deselectAll();
	}

	public final void arrangeCards() {
		cardRowController.arrangeCards();
	}

	public final void setActionControls(GameActionControls gameActionControl) {
		this.actionControls = gameActionControl;
	}

	/**
	 * Will drop a card to empty cell in container.
	 */
	public final void dropCard(CardHandle card) {
		Logger.info("PlayerSeat(TienLen)",
				"Drop into an empty cell - Card: " + card.toString());
		// Fills only the first cell whose card is null. If every cell holds a card, nothing is
		// placed, yet the index is still rebuilt. The card must really be a Tile, as it is cast.
		for (int idx = 0; idx < cardRowController.getCount(); idx++) {
			CardView cv = cardRowController.getCard(idx);
			Tile holdingCard = cv.getCard();
			if (holdingCard == null) {
				cv.setCard((Tile) card);
				break;
			}
		}
		cardRowController.rebuildIndex();
		if (AppConfig.debug) {
			for (int i = 0; i < cardRowController.getCount(); i++) {
				CardView cv = cardRowController.getCard(i);
				Logger.debug(
						"PlayerSeat(TienLen)",
						"card: " + i + ", mpos: " + cv.position + ", key: "
								+ cv.getCard().toKey());
			}
		}
	}

	@Override
	public final void addHiddenCard(Tile card) {
		// The new view's position is the current count, so cards added to a row of 5 get positions
		// 5, 6 and so on, keeping the input order of addCards. No super call is made, so
		// hiddenCardCount stays unchanged.
		int cardPos = cardRowController.getCount();
		CardView cardView = new CardView(this.getContext());
		cardView.position = cardPos;
		cardView.setOnClickListener(cardClickListener);
		cardView.setOnLongClickListener(cardLongClickListener);
		cardView.setCard(card);
		cardRowController.addCard(cardView);
		cardRowController.updateIndices();
	}

	@Override
	public final void addCards(Tile[] cards) {
		for(int i=0; i<cards.length; i++) {
			addHiddenCard(cards[i]);
		}
	
	}

	/**
	 * Animates the card back and clears its cell. Returns TRUE if the card
	 * view held a card.
	 */
	public final boolean returnCard(View v) {
		CardView cv = (CardView) v;
		// Only a view holding a card, on API level 11 or later, starts a drag. Otherwise nothing
		// changes and false is returned.
		if (cv.getCard() != null && Build.VERSION.SDK_INT >= 11) {
			dragController.startDrag(v, cv.getCard());
			cv.setCard(null);
			// Clears both the given view and the adapter's view at its position, so the two agree
			// even when they differ.
			CardView cv2 = cardRowController.getCard(cv.position);
			cv2.setCard(null);
			return true;
		}
		return false;
	}

	/**
	 * will push remaining cards (if any) to make an empty cell. Return the
	 * dropping cell.
	 */
	public final int switchCards(int fromPosition, int target) {
		Log.e("PlayerSeat",
				"Drag Over a Filled cell: source#" + fromPosition + "|des#"
						+ target);
		// -1 means there is no source cell: nothing moves and target is returned as is.
		if (fromPosition != -1) {
			// remove current card from resting cell
			CardView cv2 = cardRowController.getCard(fromPosition);
			cv2.setCard(null);
			// push intermediate cards to consume empty cell from resting to
			// target
			CardView cv = null;
			// Example: moving from 5 to 2 copies cell 4 into 5, 3 into 4 and 2 into 3, clearing
			// each source, so cell 2 ends empty and is the last view visited.
			if (fromPosition > target) {
				while (fromPosition > target) {
					cv = cardRowController.getCard(fromPosition - 1);
					cardRowController.getCard(fromPosition).setCard(
							cv.getCard());
					cv.setCard(null);
					fromPosition--;
				}
			} else if (fromPosition < target) {
				// Example: moving from 1 to 3 copies cell 2 into 1 and cell 3 into 2, leaving cell
				// 3 empty. When source and target are equal, only the source is cleared and cv
				// stays null.
				for (int i = fromPosition + 1; i <= target; i++) {
					cv = cardRowController.getCard(i);
					cardRowController.getCard(i - 1).setCard(cv.getCard());
					cv.setCard(null);
				}
			}

			if (cv != null) {
				cv.setColor("#00000000");
			}
			Log.e("PlayerSeat", "Finish switch");
			// Indices are refreshed before the drag controller is given the new drag index, which
			// is the now empty target cell.
			cardRowController.updateIndices();
			dragController.setDragIndex(target);
		}

		return target;
	}

	public final int[] getCardIndices(Tile card) {
		return cardRowController.getCardLocation(card);
	}

	@Override
	public final void verify() throws GameException {
		super.verify();
		// super.verify resets the hidden count and the inherited hand first, and only then is the
		// adapter cleared.
		cardRowController.clear();
	}


	public final void setCards(Tile[] cards) {
		cardRowController.setSelectedCards(cards);
	}

	public final void setMode(int player_mode_boluot) {
		cardRowController.setMode(player_mode_boluot);
	}

	public final void removeCardViews(Tile[] cards) throws GameException {
		for (int i = 0; i < cards.length; i++) {
			Tile card = cards[i];
			// A card with no view in the row is counted as one of the hidden cards, so the hidden
			// count is lowered instead.
			CardView cv = cardRowController.findCard(card);
			if(cv == null) {
				super.removeHiddenCard();
			} else {
				cardRowController.removeCard(cv);
			}
		}
	}

	@Override
	public final void removeCards(Tile[] cards) {
		// A failure while removing views is only logged, and the cards are still removed from the
		// inherited hand by the super call.
		try {
			removeCardViews(cards);
		} catch (GameException e) {
			Logger.error("PlayerSeat(TienLen)",
					"Error@removeCards:" + e.getMessage(), e);
		}
		super.removeCards(cards);
	}

}
