/*
 * Handles taps on match rows in the tournament list: only a match whose state is -1 opens
 * MatchActivity, carrying the match and its tournament's id and name as extras.
 */
package com.ixnevan.games.football2014;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import java.io.Serializable;

final class FootballChildClickListener implements ExpandableListView.OnChildClickListener {
    final FootballActivity activity;

    FootballChildClickListener(final FootballActivity activity) {
        this.activity = activity;
    }

    public final boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition, final long id) {
        // Both the group and the child are looked up through the activity's current adapter, so
        // the positions must refer to that adapter's data.
        final TournamentGroup group = (TournamentGroup) this.activity.adapter.getGroup(groupPosition);
        final MatchInfo match = (MatchInfo) this.activity.adapter.getChild(groupPosition, childPosition);
        boolean rs = false;
        if (match.state == -1) {
            final Intent intent = new Intent(this.activity.getApplicationContext(), MatchActivity.class);
            intent.putExtra("extra_match", (Serializable) match);
            intent.putExtra("extra_tour_id", group.tournamentId);
            intent.putExtra("extra_tour_name", group.tournamentName);
            this.activity.startActivity(intent);
            rs = true;
        }
        // True marks the click as handled; for any other state, false leaves the click to the
        // list's default handling.
        return rs;
    }
}
