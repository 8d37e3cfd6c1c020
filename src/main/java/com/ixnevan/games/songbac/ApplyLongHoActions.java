/*
 * Restores the bets shown on the Long Ho action controls from a JSON array of actions.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;

import org.json.JSONArray;
import org.json.JSONException;

final class ApplyLongHoActions implements Runnable {

    final LongHoActivity activity;
    final JSONArray actions;

    ApplyLongHoActions(LongHoActivity activity, JSONArray actions) {
        this.activity = activity;
        this.actions = actions;
    }

    @Override
    public final void run() {
        // A JSONException is printed and not rethrown, so run never fails on a malformed array.
        try {
            ((GameActionControlsLongHo) activity.actionControls).restoreBetsFromJson(actions);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
