/*
 * Asks the card controller to prepare the deck view for dealing. It passes NoOpCardCallback, so
 * nothing follows when the preparation completes.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;

final class DealInitialCards implements Runnable {
    final BaccaratActivity activity;

    DealInitialCards(BaccaratActivity baccaratActivity) {
        this.activity = baccaratActivity;
    }

    @Override
    public final void run() {
        OnResultListener noOpCardCallback = new NoOpCardCallback(this);
        ((GameCardControllerBaccarat) this.activity.cardController).prepareCards(this.activity.deckView, noOpCardCallback);
    }
}
