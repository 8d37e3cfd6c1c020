package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixnevan.customviews.game.CardResources;
import com.ixnevan.games.songbai.phom.handcard.CardMarker;
import com.ixnevan.games.songbai.phom.handcard.HandCardListener;
import com.ixnevan.ui.R;

/**
 * A card of the player's own hand: it can be selected (raised out of the row), marked as raised
 * (a Phỏm card taken from the table), overlapped by its left neighbour and dragged to another cell.
 */
public class CardView extends com.ixnevan.customviews.game.CardView implements CardMarker {

	/**
	 * The cell of the hand row the card was put in when it was dealt
	 */
	public int position = -1;

	/**
	 * The slot of the arranging board the card lies in, -1 when it lies in the hand
	 */
	public int slotIndex = -1;

	/**
	 * Set from the moment a dragged card is let go until it has slid to its place
	 */
	public boolean animating = false;

	/**
	 * Receives the drag events of the hand; null until setHandListener is called.
	 */
	private HandCardListener handListener;
	private boolean raised = false;
	private int baseMargin = 0;

	public CardView(Context context) {
		super(context);
		setLayoutParams(CardResources.createLargeLinearLayoutParams(context));
	}

	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setHandListener(HandCardListener listener) {
		this.handListener = listener;
	}

	public final HandCardListener getHandListener() {
		return handListener;
	}

	/**
	 * A selected card stands out of the row by a third of its height
	 */
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		// Called after super, so isSelected() already reports the new state.
		updateOffset();
	}

	public final void setRaised(boolean raised) {
		this.raised = raised;
		// The offset is worked out again at once, so a raised card moves up without waiting for a
		// redraw.
		updateOffset();
	}

	public final boolean isRaised() {
		return raised;
	}

	private void updateOffset() {
		// Selected and raised use the same offset; the card drops back only when neither holds.
		if (isSelected() || raised) {
			// A third of the large card height upward: a 90 px card moves by -30 px.
			setTranslationY(-getResources().getDimensionPixelOffset(R.dimen.cardlarge_height) / 3f);
		} else {
			setTranslationY(0f);
		}
	}

	/**
	 * Shifts the card over its left neighbour by the given (negative) margin
	 */
	public final void setOverlap(int margin) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
		// A card not yet laid out has no params; large card params are made so the margin can
		// still be set.
		if (params == null) {
			params = CardResources.createLargeLinearLayoutParams(getContext());
		}
		params.leftMargin = margin;
		// After this call baseMargin holds the same value as leftMargin.
		baseMargin = margin;
		setLayoutParams(params);
	}

	public final void setCardLayoutParams(LinearLayout.LayoutParams params) {
		// baseMargin is left as it was, whatever margin the new params carry.
		setLayoutParams(params);
	}

	public final void setBaseMargin(int margin) {
		// Only the recorded margin changes; the layout params stay as they are.
		this.baseMargin = margin;
	}

	public final int getBaseMargin() {
		return baseMargin;
	}

	/**
	 * Tints the card, e.g. "#00000000" to clear the mark of the cell a dragged card hovers over
	 */
	public final void setColor(String color) {
		// Color.parseColor throws IllegalArgumentException for a color string it cannot read.
		setColorFilter(Color.parseColor(color));
	}
}
