/*
 * Posted by BetResultListener's two-argument onError to show the error text as a notice on the
 * handler's thread.
 */
package com.ixnevan.games.songbac;

final class ShowFailureMessageRunnable implements Runnable {
  final BetResultListener owner;
  final String message;

  ShowFailureMessageRunnable(BetResultListener owner, String message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public final void run() {
    this.owner.activity.notifyMessage(this.message);
  }
}
