/*
 * Handles a tap on the rebuy control. It hides the open-all button, then sends action 310 with a
 * zero amount to the callback.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import android.view.View;

final class RebuyClickListener implements View.OnClickListener {
    final GameActionControlsBaCay controls;

    RebuyClickListener(GameActionControlsBaCay controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        // The open-all button is hidden before the action is sent.
        controls.openAllButton.setVisibility(View.GONE);
        controls.callback.onAction(310, 0);
    }
}
