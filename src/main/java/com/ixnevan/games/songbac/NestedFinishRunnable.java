/*
 * Lets PushBaccaratUserBet run its activity's finishRound as a posted task.
 */
package com.ixnevan.games.songbac;

final class NestedFinishRunnable implements Runnable {
  final PushBaccaratUserBet owner;

  NestedFinishRunnable(PushBaccaratUserBet owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    this.owner.activity.finishRound();
  }
}
