/*
 * Posted by the touch listener, it animates the card read from lastCard when it runs to the given
 * slot point, then refreshes card positions.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

final class DragRunnable implements Runnable {
		final float startX, startY;
		final CardTouchListener owner;

		DragRunnable(CardTouchListener owner, float x, float y) {
			this.owner = owner;
			this.startX = x;
			this.startY = y;
		}

		@Override
		public final void run() {
			owner.card.animateCardTo(owner.card.lastCard, startX, startY, new DragEndObserver(this));
			owner.card.refreshCardPositions();
		}
	}
