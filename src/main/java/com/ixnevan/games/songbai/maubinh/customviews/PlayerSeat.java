/*
 * Local player's seat that finds its child views, wires a drag controller to the send-card zone
 * and drag layer, and passes most game actions on to the user card panel. findViews must run
 * before the other methods, because it sets userCard, dragController and the zone listener that
 * they use. bindListeners creates the click and long-press listeners that onCardReceived attaches
 * to new card views. A long press on a card goes through DragStartLongClickListener to handleDrop,
 * which starts a drag through the shared dragController.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.View;

import com.ixnevan.games.songbai.phom.drag.DragController;
import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.games.songbai.phom.customviews.DragLayer;
import com.ixnevan.games.songbai.phom.customviews.SendCardZone;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;

import java.util.ArrayList;
import java.util.Observer;

/**
 * The local player's seat, with {@link CardView}s.
 */
public class PlayerSeat extends MauBinhSeat {
	/**
	 * Drop target for dragged cards; findViews sets a SendCardDropListener on it.
	 */
	protected SendCardZone sendCardZone;
	protected MauBinhUserCard userCard;
	/**
	 * Checked by SendCardDropListener; a drop throws GameException while this is null.
	 */
	protected SendCardListener sendCardListener;
	protected OnClickListener clickListener;
	protected OnLongClickListener longClickListener;
	protected DragLayer dragLayer; 
	/**
	 * Shared by the drag layer, the send zone and the long-press listener, which asks it whether a
	 * drag is already running.
	 */
	protected DragController dragController;
	
	public PlayerSeat(Context context) {
		super(context);
	} 

	public PlayerSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public PlayerSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected final void findViews() {
		super.findViews();
		
		this.sendCardZone = (SendCardZone) this.findViewById(R.id.sendcardzone);
		this.userCard = (MauBinhUserCard) this.findViewById(R.id.panel_user_card);
		this.dragLayer = (DragLayer) this.findViewById(R.id.draglayer);
		
		this.sendCardZone.setZoneListener(new SendCardDropListener(this));
		
		this.dragController = new DragController(this.getContext());
		// The window token may not exist yet at this point, so onAttachedToWindow sets it again
		// once the view is attached.
		IBinder ib = this.getWindowToken();
		this.dragController.setWindowToken(ib);
		this.dragLayer = (DragLayer) this.findViewById(R.id.draglayer);
		this.dragLayer.setDragController(this.dragController);
		this.dragController.setSendZone(sendCardZone);
		this.dragController.setDragLayer(this.dragLayer);
	}
	
	@Override
	public final void clearCards() {
		// Clearing the seat is done by revealing the user card panel's cards.
		userCard.revealCards();
	}
	
	@Override
	public final int[] getHandPositions(){
		// Hand positions are the anchor locations reported by the user card panel.
		return userCard.getAnchorLocation();
	}
	
	@Override
	public final void setCardsVisible(boolean value){
		
	}
	
	public final void clearSelection(){
		userCard.showSortConfirm(false, null, null);
	}
	
	public final void finishArrange(){
		userCard.confirmArrangement();
	}

	public final ArrayList<Tile> getSentCards(){
		return userCard.getCards();
	}
	
	public final void addChiCards(int type, String cashInfo, CardGroup[] groups){
		userCard.showResult(type, cashInfo, groups);
	}

	//Chỉ định 1 observer cho userCard.
	public final void setChiObserver(int type, Observer observer) {
		userCard.collectCards(type, observer);
	}
	
	public final void setDecisionCallback(SeatCallback callback) {
		userCard.setListener(callback);
	}
	@Override
	public final void onCardReceived(Tile card) {
		CardView iv = new CardView(this.getContext());
		iv.setOnClickListener(clickListener);
		iv.setOnLongClickListener(longClickListener);
		iv.setCard(card);
		userCard.addCard(card);
	}

	@Override
	public final void updateCards(String chiTag,Tile[] cardTiles, int type) {
		// Locking on the seat keeps two callers from updating the chi tags at the same time.
		synchronized (this) {
			userCard.showChiTag(chiTag,cardTiles, type);
		}
	}

	@Override
	public final void onLoadingChanged(boolean loading) {
		// The progress view is hidden while loading is true and shown when it is false.
		progressView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
	}
	
	public final void setCards2(Tile[] cards) {
		userCard.placeCards(cards);
	}
	
	public final void setCardGroups(CardGroup[] groups) {
		userCard.restoreGroups(groups);
	}
	
	public final void dealCards(Tile[] cards, Observer observer) {
		userCard.reorderCards(cards, observer);
	}
	
	/**
	 * Starts a drag only for a card view that holds a card and only on API level 11 or later; v
	 * must be a CardView or the cast throws.
	 */
	public final boolean handleDrop(View v) {
		boolean startDrag = false;
		CardView cardView = (CardView) v;
		if (cardView.getCard() != null && Build.VERSION.SDK_INT >= 11) {
			this.dragController.startDrag(v, cardView.getCard());
			// The card is taken off the view as the drag begins, so the card now travels with the
			// drag and the slot shows empty.
			cardView.setCard(null);
			startDrag = true;
		}

		return startDrag;
	}
	
	public final void hideCards(Tile[] cards) {
		userCard.moveCardsBack(cards);
	}
	
	@Override
	public final void verify() {
		super.verify();
		// After the base verification, the user card panel is cleared.
		userCard.clear();
	} 
	
	@Override
	protected final void bindListeners() {
		super.bindListeners();
		// These must exist before cards arrive, because onCardReceived attaches them to every new
		// card view.
		this.clickListener = new EmptyClickListener(this);
		this.longClickListener = new DragStartLongClickListener(this);
	}

	public final void setCardsEnabled(boolean enabled) {
		userCard.setCardsEnabled(enabled);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Renews the token set in findViews, now that the view is attached to a window.
		dragController.setWindowToken(getWindowToken());
	}
}
