/*
 * Completion listener handed to the chip payout in BetListUpdater; its onResult takes no action.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class BetListUpdaterCallback implements OnResultListener {
  final BetListUpdater owner;

  BetListUpdaterCallback(BetListUpdater owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult() {}
}
