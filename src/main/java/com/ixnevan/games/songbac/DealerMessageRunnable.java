/*
 * Formats the dealer string resource with count as its single argument and shows the result as a
 * notice through the activity.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.R;

final class DealerMessageRunnable implements Runnable {
  final LongHoActivity activity;
  final int count;

  DealerMessageRunnable(LongHoActivity activity, int count) {
    this.activity = activity;
    this.count = count;
  }

  @Override
  public final void run() {
    this.activity.notifyMessage(String.format(this.activity.getResources().getString(R.string.gamemessage_longho_dealer_bo_bai), new Object[]{Integer.valueOf(this.count)}));
  }
}
