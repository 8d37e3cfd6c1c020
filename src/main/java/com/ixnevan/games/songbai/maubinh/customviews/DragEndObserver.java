/*
 * Observer passed to animateCardTo. When notified, it clears sortedFlag, so the touch listener
 * ignores MOVE and UP events until the next DOWN.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import java.util.Observable;
import java.util.Observer;

final class DragEndObserver implements Observer {

		final DragRunnable drag;

		DragEndObserver(DragRunnable drag) {
			this.drag = drag;
		}

		@Override
		public final void update(Observable observable, Object data) {
			synchronized (this) {
				drag.owner.card.sortedFlag = false;
			}
		}
	}
