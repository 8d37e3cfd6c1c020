/*
 * Updates the card box with a derived count, then deals a Tile built from byte 0 from boxCard1
 * onto the first entry of cardViews.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameCardControllerLongHo;
import com.ixnevan.object.Tile;

final class DealNextCardRunnable implements Runnable {
  final LongHoActivity activity;
  final int start;
  final int step;
  final int skip;

  DealNextCardRunnable(LongHoActivity activity, int start, int step, int skip) {
    this.activity = activity;
    this.start = start;
    this.step = step;
    this.skip = skip;
  }

  @Override
  public final void run() {
    // The count is start + step - 1 - skip; for example, start 10, step 3 and skip 1 give 10 + 3 -
    // 1 - 1 = 11.
    this.activity.updateCardBox(this.start + this.step - 1 - this.skip);
    ((GameCardControllerLongHo) this.activity.cardController).dealCard(new Tile((byte) 0), this.activity.boxCard1, this.activity.cardViews.get(0), true);
  }
}
