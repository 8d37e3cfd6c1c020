/*
 * Click handler for a card held by an ArrayCard. It keeps the owning ArrayCard and the CardView,
 * and acts only when that view reports that it is locked.
 */
package com.ixnevan.customviews.game;

import android.view.View;

/**
 * Click listener for a card in an ArrayCard.
 */
final class CardClickListener implements View.OnClickListener {
  final ArrayCard card;
  final CardView view;

  CardClickListener(final ArrayCard card, final CardView view) {
    this.card = card;
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    if (this.view.isLocked()) {
      CardMarker marker = this.card.listener;
      this.view.getCard();
    }
  }
}
