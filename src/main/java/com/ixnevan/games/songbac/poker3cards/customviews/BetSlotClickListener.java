/*
 * Turns a tap on a bet slot into an action map for the controls' callback. The map pairs the slot
 * id fixed at construction with the bet selected at tap time.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import android.view.View;

import java.util.HashMap;

final class BetSlotClickListener implements View.OnClickListener {
    final String slotId;
    final GameActionControlsPoker3Cards controls;

    BetSlotClickListener(GameActionControlsPoker3Cards gameActionControlsSongBac, String str) {
        this.controls = gameActionControlsSongBac;
        this.slotId = str;
    }

    @Override
    public final void onClick(View view) {

        // selectedBet is read on each click, so a selection made after this listener was attached
        // still applies.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("bet", controls.selectedBet);
        hashMap.put("slotid",slotId);

        this.controls.callback.onActionData(hashMap);
    }
}
