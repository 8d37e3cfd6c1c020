/*
 * Runs on the ArrayCard's handler after a card animation ends. It gives the view the layout params
 * for the slot before its index, then lowers the index to match; index 3 is laid out at slot 2 and
 * becomes 2.
 */
package com.ixnevan.customviews.game;

final class CardLayoutUpdater implements Runnable {
  final CardAnimEndListener listener;
  
  CardLayoutUpdater(CardAnimEndListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    this.listener.view.setLayoutParams(this.listener.card.createLayoutParams(
            this.listener.view.layout, this.listener.view.index - 1,
            this.listener.view.row));
    this.listener.view.index--;
  }
}
