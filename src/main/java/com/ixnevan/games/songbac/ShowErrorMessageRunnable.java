/*
 * Posted by BetResultListener's three-argument onError to show the error text as a notice on the
 * handler's thread.
 */
package com.ixnevan.games.songbac;

final class ShowErrorMessageRunnable implements Runnable {
  final BetResultListener owner;
  final String message;

  ShowErrorMessageRunnable(BetResultListener owner, String message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public final void run() {
    this.owner.activity.notifyMessage(this.message);
  }
}
