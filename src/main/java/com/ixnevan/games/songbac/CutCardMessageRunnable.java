/*
 * Applies a cut position: it updates the card box with the position, shows the formatted cut
 * message and collects the cards into boxCard2.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameCardControllerLongHo;
import com.ixnevan.ui.R;

final class CutCardMessageRunnable implements Runnable {
  final LongHoActivity activity;
  final int position;

  CutCardMessageRunnable(LongHoActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public final void run() {
    this.activity.updateCardBox(this.position);
    // The string resource needs exactly one format placeholder, which receives the position as an
    // Integer.
    this.activity.notifyMessage(String.format(this.activity.getResources().getString(R.string.gamemessage_longho_bai_duoc_cat), new Object[]{Integer.valueOf(this.position)}));
    ((GameCardControllerLongHo) this.activity.cardController).collectCards(this.activity.boxCard2);
  }
}
