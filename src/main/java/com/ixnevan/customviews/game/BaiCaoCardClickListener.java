/*
 * Handles a click on one card of a GameCardShowGroupBaiCao. A click while the view reports it is
 * not flipped flips the card. It then reports the card given at construction, not one read from
 * the view, to the group's listener if one is set.
 */
package com.ixnevan.customviews.game;

import android.view.View;

import com.ixnevan.object.Tile;

/**
 * Click listener for a card in a GameCardShowGroupBaiCao.
 */
final class BaiCaoCardClickListener implements View.OnClickListener {
  final GameCardShowGroupBaiCao group;
  final CardView view;
  final Tile card;

  BaiCaoCardClickListener(final GameCardShowGroupBaiCao group, final CardView view, Tile card) {
    this.group = group;
    this.view = view;
    this.card = card;
  }

  @Override
  public final void onClick(View v) {
    if (!this.view.isFlipped()) {
      this.view.flip();
      if (this.group.listener != null) {
    	  this.group.listener.onResult(card);
      }
    }
  }
}
