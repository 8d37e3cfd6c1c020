/*
 * Drags cards of a MauBinhUserCard layout into a grid of slots, using the first pointer only.
 * ACTION_DOWN records the card and the finger's grip offset, ACTION_MOVE shifts the card through
 * its layout margins, and ACTION_UP snaps it to the nearest slot or sends it back to the hand.
 * Which card holds which slot is kept both in cardsByPosition and in each card's slotIndex.
 * DragRunnable runs the snap animation, and its DragEndObserver clears sortedFlag.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.ui.R;

final class CardTouchListener implements View.OnTouchListener {
	final MauBinhUserCard card;

	CardTouchListener(MauBinhUserCard card) {
		this.card = card;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Touches are refused once readyFlag is set, and events from any pointer but the first are
		// ignored.
		if (card.readyFlag || event.getActionIndex() != 0) {
			return false;
		}
		if (card.lastCard != null && card.lastCard.animating) {
			return false;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			card.lastCard = (CardView) v;
			synchronized (this) {
				card.sortedFlag = true;
			}

			// dealIndex and selectedIndex hold the finger's offset from the card's top-left
			// corner, so the card keeps its grip point while dragged; tempCount keeps the card's
			// hand index for returning it later.
			card.dealIndex = (int) (event.getRawX() - card.lastCard.getLeft());
			card.selectedIndex = (int) (event.getRawY() - card.lastCard.getTop());
			card.tempCount = card.lastCard.index;
			if (!card.binhLungFlag) {
				card.binhLungFlag = true;
				card.arrangeCards();
			}
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			synchronized (this) {
				if (!card.sortedFlag) {
					return false;
				}
			}

			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) card.lastCard.getLayoutParams();

			// Margins are capped so the card cannot pass the container's right or bottom edge:
			// with an 800 px container, a 100 px card and a 20 px grip offset, raw x 780 gives
			// min(760, 700) = 700.
			lp.setMargins(
					Math.min((int) event.getRawX() - card.dealIndex,
							card.getWidth() - card.lastCard.getWidth()),
					Math.min((int) event.getRawY() - card.selectedIndex,
							card.getHeight() - card.lastCard.getHeight()), 0, 0);

			card.lastCard.setLayoutParams(lp);
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			synchronized (this) {
				if (!card.sortedFlag) {
					return false;
				}
			}

			card.lastCard.animating = true;
			float rx = event.getRawX() - card.dealIndex, ry = event.getRawY() - card.selectedIndex;

			int min = Integer.MAX_VALUE, index = 3, row = 0;

			// nearest column, measured on the middle row's slots
			for (int i = 3; i < 8; i++) {
				// The scan stops at the first slot that is no closer than the one before, so it
				// relies on slots 3 to 7 lying left to right.
				int dif = (int) Math.abs(rx - card.placeViews[i].getLeft());
				if (dif < min) {
					min = dif;
					index = i;
				} else {
					break;
				}
			}

			// nearest row
			min = Integer.MAX_VALUE;
			for (int i = 0; i < 3; i++) {
				int dif = (int) Math.abs(ry - card.placeViews[i * 3 + 2].getTop());
				if (dif < min) {
					min = dif;
					row = i;
				} else {
					break;
				}
			}

			// Column and row combine into a slot number: with nearest column slot 5, row 0 gives
			// 2, row 1 gives 5 and row 2 gives 10.
			if (row == 0) {
				index -= 3;
			} else {
				index += (row - 1) * 5;
			}

			View ref = card.placeViews[index];
			rx = ref.getLeft() + card.getResources().getDimensionPixelOffset(R.dimen.dimen1);
			ry = ref.getTop() + card.getResources().getDimensionPixelOffset(R.dimen.dimen1);
			// The card snaps only if the slot's target point lies within one large-card width of
			// the drop point on both axes; otherwise it goes back to the hand.
			if (Math.abs(rx - (event.getRawX() - card.dealIndex)) <= card.getResources().getDimensionPixelOffset(
					R.dimen.cardlarge_width)
					&& Math.abs(ry
							- (event.getRawY() - card.selectedIndex)) <= card.getResources().getDimensionPixelOffset(
							R.dimen.cardlarge_width)) {

				if (card.cardsByPosition.containsKey(index)) {
					CardView last = card.cardsByPosition.remove(index);
					if (last != card.lastCard) {
						last.slotIndex = card.lastCard.index;
					}

					// A card dragged straight from the hand sends the slot's occupant back to the
					// hand instead of swapping the two.
					if (card.lastCard.slotIndex == -1) {
						last.slotIndex = -1;
						int x = card.cardPositions[last.index].x, y = card.cardPositions[last.index].y;

						card.lastCard.slotIndex = index;
						card.refreshCardPositions();
					} else {
						// swap: the card that was in the slot moves to the dragged card's old slot
						float toX = card.placeViews[card.lastCard.slotIndex].getLeft()
								+ card.getResources().getDimensionPixelOffset(R.dimen.dimen1);
						float toY = card.placeViews[card.lastCard.slotIndex].getTop()
								+ card.getResources().getDimensionPixelOffset(R.dimen.dimen1);
						last.slotIndex = card.lastCard.slotIndex;
						card.cardsByPosition.put(last.slotIndex, last);
						card.animateCardTo(last, toX, toY, null);
					}
				} else {
					if (card.lastCard.slotIndex != -1) {
						card.cardsByPosition.remove(card.lastCard.slotIndex);
					}
				}
				card.cardsByPosition.put(index, card.lastCard);
				card.lastCard.slotIndex = index;

				final float toX = rx, toY = ry;
				card.postDelayed(new DragRunnable(this, toX, toY), 100L);

				card.updateChiResult();
				if (card.cardsByPosition.size() == card.cardPositions.length) {
					if (card.listener != null) {
						card.listener.onToggle(true);
					}
				}
			} else {
				// A drop away from every slot clears the card's slot, lays the hand out again and
				// reports onToggle(false).
				int x = card.cardPositions[card.tempCount].x, y = card.cardPositions[card.tempCount].y;

				card.cardsByPosition.remove(card.lastCard.slotIndex);
				card.lastCard.slotIndex = -1;
				card.refreshCardPositions();
				if (card.listener != null) {
					card.listener.onToggle(false);
				}
				card.updateChiResult();
			}
			return true;
		}
		return false;
	}
}
