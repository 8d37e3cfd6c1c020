/*
 * Opens a match screen from a match row. A match with status 1 opens the bet screen, but only from
 * an adapter built with canBet set. Any other status opens the detail screen. The match id goes in
 * the "FOOTBAL_MATCH_ID" extra, the key both target screens read.
 */
package com.ixnevan.games.football;

import android.content.Intent;
import android.view.View;

final class MatchItemClickListener implements View.OnClickListener {
    final MatchListAdapter adapter;
    final MatchInfo match;

    MatchItemClickListener(MatchListAdapter adapter, MatchInfo match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public final void onClick(View arg0) {
        if (match.status == 1) {
            // From a list that cannot bet, tapping a status-1 match does nothing.
            if (adapter.canBet) {
                Intent openFootballBet = new Intent(adapter.context, FootballBetActivity.class);
                openFootballBet.putExtra("FOOTBAL_MATCH_ID", match.id);
                adapter.context.startActivity(openFootballBet);
            }
        } else {
            Intent openFootballDetail = new Intent(adapter.context, FootballDetailActivity.class);
            openFootballDetail.putExtra("FOOTBAL_MATCH_ID", match.id);
            adapter.context.startActivity(openFootballDetail);
        }
    }
}
