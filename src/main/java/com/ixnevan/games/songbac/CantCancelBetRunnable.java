/*
 * Shows the cannot-cancel-bet string as a notice and disables the reset control, so the action
 * controls offer no reset afterwards.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.ui.R;

final class CantCancelBetRunnable implements Runnable {
  final LongHoActivity activity;

  CantCancelBetRunnable(LongHoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    this.activity.notifyMessage(this.activity.getResources().getString(R.string.gamemessage_longho_cant_cancel_bet));
    ((GameActionControlsLongHo) this.activity.actionControls).setResetEnabled(false);
  }
}
