/*
 * Hides the cut view (8 is View.GONE), then has the card controller deal this single card from
 * boxCard1 toward trashResultCards, passing no completion listener.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameCardControllerLongHo;
import com.ixnevan.object.Tile;

final class DealCardRunnable implements Runnable {
  final LongHoActivity activity;
  final Tile card;

  DealCardRunnable(LongHoActivity activity, Tile card) {
    this.activity = activity;
    this.card = card;
  }

  @Override
  public final void run() {
    this.activity.catBaiView.setVisibility(8);
    ((GameCardControllerLongHo) this.activity.cardController).dealCardWithCallback(this.card, this.activity.boxCard1, this.activity.trashResultCards, "0", null, true);
  }
}
