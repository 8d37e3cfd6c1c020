package com.ixnevan.games.songbai.phom.drag;

import android.content.Context;
import android.graphics.Color;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.games.songbai.phom.customviews.DragLayer;
import com.ixnevan.games.songbai.phom.customviews.SendCardZone;
import com.ixnevan.games.songbai.phom.handcard.HandCardListener;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

/**
 * Drags a card of the player's hand: the card floats in the {@link DragLayer} under the finger;
 * passing over another card of the hand asks the hand to make room there, and dropping it on the
 * {@link SendCardZone} hands it to the zone; dropped anywhere else it goes back to its cell.
 */
public final class DragController {

	private final Context context;
	private IBinder windowToken;
	private DragLayer dragLayer;
	private ArrayList<CardView> cards;
	private SendCardZone sendZone;
	private GameActionControls actionControls;

	private boolean dragging = false;
	private boolean overZone = false;
	private View dragSource;
	private Tile dragTile;
	private int dragIndex = -1;
	private com.ixnevan.customviews.game.CardView floatingCard;

	public DragController(Context context) {
		this.context = context;
	}

	public final void setWindowToken(IBinder token) {
		this.windowToken = token;
	}

	public final void setDragLayer(DragLayer layer) {
		this.dragLayer = layer;
	}

	/**
	 * The cells of the hand a dragged card can be moved between
	 */
	public final void setCards(ArrayList<CardView> cards) {
		this.cards = cards;
	}

	public final void setSendZone(SendCardZone zone) {
		this.sendZone = zone;
	}

	/**
	 * The controls that must ignore the touches while a card is dragged
	 */
	public final void setActionControls(GameActionControls controls) {
		this.actionControls = controls;
	}

	public final boolean isDragging() {
		return dragging;
	}

	/**
	 * The cell the dragged card will go back to is now the given one
	 */
	public final void setDragIndex(int index) {
		this.dragIndex = index;
	}

	/**
	 * Lifts the card of the given view out of the hand
	 */
	public final void startDrag(View source, Tile tile) {
		// A second drag never starts while one is under way, nor without a layer to float the card
		// in or a tile to show.
		if (dragging || dragLayer == null || tile == null) {
			return;
		}
		dragging = true;
		overZone = false;
		dragSource = source;
		dragTile = tile;
		// Only hand cells carry an index; any other source gets -1, and putBack then falls back to
		// the source view itself.
		dragIndex = source instanceof CardView ? ((CardView) source).index : -1;

		int[] sourceLocation = new int[2];
		int[] layerLocation = new int[2];
		source.getLocationOnScreen(sourceLocation);
		dragLayer.getLocationOnScreen(layerLocation);

		floatingCard = new com.ixnevan.customviews.game.CardView(context);
		floatingCard.setCard(tile);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(source.getWidth(), source.getHeight());
		// The source's screen position minus the layer's, so the floating card first covers the
		// source exactly; a source at (300, 900) over a layer at (0, 100) gives margins 300 and
		// 800.
		params.leftMargin = sourceLocation[0] - layerLocation[0];
		params.topMargin = sourceLocation[1] - layerLocation[1];
		dragLayer.addView(floatingCard, params);

		if (actionControls != null) {
			// Controls ignore touches until finishDrag, so the drag can't press a button under the
			// finger.
			actionControls.setInterceptTouch(true);
		}
	}

	/**
	 * Moves or drops the dragged card; the drag layer passes its touches here
	 */
	public final boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return false;
		}
		// Raw screen coordinates, the same frame getLocationOnScreen uses in contains and in the
		// margins.
		float x = ev.getRawX();
		float y = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			moveFloatingCard(x, y);
			dragOver(x, y);
			break;
		case MotionEvent.ACTION_UP:
			drop(x, y);
			break;
		case MotionEvent.ACTION_CANCEL:
			reset();
			break;
		default:
			break;
		}
		// Every event is consumed while dragging, even those it ignores.
		return true;
	}

	/**
	 * Ends a drag under way, putting the card back in its cell
	 */
	public final void reset() {
		if (dragging) {
			putBack();
			finishDrag();
		}
	}

	private void moveFloatingCard(float x, float y) {
		if (floatingCard == null) {
			return;
		}
		int[] layerLocation = new int[2];
		dragLayer.getLocationOnScreen(layerLocation);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) floatingCard.getLayoutParams();
		// Centres the card on the finger: x 500, layer at 0 and width 120 give a left margin of
		// 440.
		params.leftMargin = (int) x - layerLocation[0] - params.width / 2;
		params.topMargin = (int) y - layerLocation[1] - params.height / 2;
		floatingCard.setLayoutParams(params);
	}

	private void dragOver(float x, float y) {
		boolean inZone = sendZone != null && sendZone.getVisibility() == View.VISIBLE && contains(sendZone, x, y);
		// The zone is lit or cleared only when the finger crosses its edge, not on every move.
		if (inZone != overZone) {
			overZone = inZone;
			if (inZone) {
				sendZone.onHandChanged();
			} else {
				sendZone.setBackgroundColor(Color.TRANSPARENT);
			}
		}
		// Over the zone no cell reorders.
		if (inZone || cards == null) {
			return;
		}
		for (int i = 0; i < cards.size(); i++) {
			CardView cell = cards.get(i);
			// Only the first cell under the finger, other than the dragged one's, is asked to make
			// room.
			if (i != dragIndex && contains(cell, x, y)) {
				HandCardListener listener = cell.getHandListener();
				// A drag from outside the hand (index -1) reorders nothing.
				if (listener != null && dragIndex != -1) {
					listener.rank(dragIndex, i);
				}
				break;
			}
		}
	}

	private void drop(float x, float y) {
		if (sendZone != null && sendZone.getVisibility() == View.VISIBLE && contains(sendZone, x, y)) {
			// A drop the zone refuses puts the card back, as a drop outside the zone does.
			try {
				sendZone.onCardMoved(dragTile, dragIndex);
			} catch (GameException e) {
				Logger.error("DragController", "Error@drop:" + e.getMessage(), e);
				putBack();
			}
		} else {
			putBack();
		}
		// The drag always ends here, whether the card was sent or put back.
		finishDrag();
	}

	private void putBack() {
		CardView cell = null;
		// The cell at dragIndex, which setDragIndex may have moved, wins over the view the drag
		// started from.
		if (cards != null && dragIndex >= 0 && dragIndex < cards.size()) {
			cell = cards.get(dragIndex);
		} else if (dragSource instanceof CardView) {
			cell = (CardView) dragSource;
		}
		if (cell == null) {
			return;
		}
		// Refills the cell only if it lent its card, so a card already there is not overwritten.
		if (cell.getCard() == null) {
			cell.setCard(dragTile);
		}
		HandCardListener listener = cell.getHandListener();
		if (listener != null) {
			// A move from the cell to itself; a failure is only logged, so the drag still ends.
			try {
				listener.moveCard(dragTile, dragIndex, dragIndex);
			} catch (GameException e) {
				Logger.error("DragController", "Error@putBack:" + e.getMessage(), e);
			}
		}
	}

	private void finishDrag() {
		if (floatingCard != null) {
			dragLayer.removeView(floatingCard);
			floatingCard = null;
		}
		if (sendZone != null) {
			sendZone.setBackgroundColor(Color.TRANSPARENT);
		}
		if (actionControls != null) {
			actionControls.setInterceptTouch(false);
		}
		// Cleared last so a new drag can start; dragIndex -1 means no cell.
		dragging = false;
		overZone = false;
		dragSource = null;
		dragTile = null;
		dragIndex = -1;
	}

	/**
	 * Half-open bounds: a point on the right or bottom edge is outside, so two touching cells
	 * never both match.
	 */
	private static boolean contains(View view, float x, float y) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		return x >= location[0] && x < location[0] + view.getWidth() && y >= location[1]
				&& y < location[1] + view.getHeight();
	}
}
