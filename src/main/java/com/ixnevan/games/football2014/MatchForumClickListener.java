/*
 * Opens ForumActivity for one match row, titled "team1 - team2" and pointed at the match url after
 * CryptoUtil.resolveUrl processes it.
 */
package com.ixnevan.games.football2014;

import android.content.Intent;
import android.view.View;

import com.ixnevan.ui.ForumActivity;
import com.ixnevan.utils.CryptoUtil;

final class MatchForumClickListener implements View.OnClickListener {
    final MatchExpandableAdapter adapter;
    final MatchInfo child;

    MatchForumClickListener(final MatchExpandableAdapter adapter, final MatchInfo child) {
        this.adapter = adapter;
        this.child = child;
    }

    public final void onClick(final View v) {
        // The intent is built with the application context, while the start itself goes through
        // the activity.
        final Intent intent = new Intent(this.adapter.activity.getApplicationContext(), ForumActivity.class);
        intent.putExtra("com.ixnevan.us.forum_orientation", 0);
        intent.putExtra("com.ixnevan.us.forum_flag", false);
        intent.putExtra("com.ixnevan.us.forum_title", this.child.team1 + " - " + this.child.team2);
        intent.putExtra("com.ixnevan.us.web_url", CryptoUtil.resolveUrl(this.adapter.activity.getApplicationContext(), this.child.url));
        // The activity is started for result from FootballActivity with request code 1001, so the
        // result is delivered back to that activity.
        this.adapter.activity.startActivityForResult(intent, 1001);
    }
}
