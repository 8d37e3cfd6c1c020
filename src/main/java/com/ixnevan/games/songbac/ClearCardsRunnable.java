/*
 * Clears the dealt cards and the result images, then shows the given card values as history in the
 * action controls before requesting a garbage collection pass.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.games.songbac.longho.customviews.GameCardControllerLongHo;

final class ClearCardsRunnable implements Runnable {
  final LongHoActivity activity;
  final int[] cards;

  ClearCardsRunnable(LongHoActivity activity, int[] cards) {
    this.activity = activity;
    this.cards = cards;
  }

  @Override
  public final void run() {
    ((GameCardControllerLongHo) this.activity.cardController).clearCards();
    this.activity.resetResultImages();
    ((GameActionControlsLongHo) this.activity.actionControls).showHistory(this.cards);
    System.gc();
  }
}
