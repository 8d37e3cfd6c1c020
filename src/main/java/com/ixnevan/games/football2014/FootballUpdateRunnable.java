/*
 * Runs after match data loads in FootballActivity. It hides the loading state and appends match
 * counts to up to three header tabs. It then places the group expand indicator near the list's
 * right edge, builds a new MatchExpandableAdapter from the current tab's groups and selects tab 1.
 */
package com.ixnevan.games.football2014;

import android.os.Build;
import android.widget.TextView;

import com.ixnevan.utils.DisplayUtil;

final class FootballUpdateRunnable implements Runnable {
    final int firstCount;
    final int secondCount;
    final int thirdCount;
    final FootballActivity activity;

    FootballUpdateRunnable(final FootballActivity activity, final int type1, final int type2, final int type3) {
        this.activity = activity;
        this.firstCount = type1;
        this.secondCount = type2;
        this.thirdCount = type3;
    }

    public final void run() {
        this.activity.setLoadingVisible(false);
        // A zero count leaves the header text untouched; a count of 5 turns the header string into
        // "Name (5)".
        if (this.firstCount > 0) {
            ((TextView)activity.headerLayout.findViewById(activity.headerTextIds[0])).setText(
                activity.getString(activity.headerStringIds[0])+" ("+this.firstCount+")"
            );
        }
        if (this.secondCount > 0) {
            ((TextView)activity.headerLayout.findViewById(activity.headerTextIds[1])).setText(
                    activity.getString(activity.headerStringIds[1])+" ("+this.secondCount+")"
            );
        }
        if (this.thirdCount > 0) {
            ((TextView)activity.headerLayout.findViewById(activity.headerTextIds[2])).setText(
                    activity.getString(activity.headerStringIds[2])+" ("+this.thirdCount+")"
            );
        }
        // The indicator is 48dp wide and ends 15dp from the list's right edge; at a density of 2
        // with the right edge at 720px, the bounds run from 594 to 690.
        final int size = DisplayUtil.dpToPx(activity.getApplicationContext(), 48);
        final int padding = DisplayUtil.dpToPx(activity.getApplicationContext(), 15);
        // setIndicatorBoundsRelative exists only from API 18, so older versions use
        // setIndicatorBounds instead.
        if (Build.VERSION.SDK_INT > 17) {
            activity.listView.setIndicatorBoundsRelative(
                    activity.listView.getRight() - padding - size,
                    activity.listView.getRight() - padding
            );
        }
        else {
            activity.listView.setIndicatorBounds(
                    activity.listView.getRight() - padding - size,
                    activity.listView.getWidth() - padding
            );
        }
        // Each entry of tournamentGroups must be a TournamentGroup array, one per tab, or this
        // cast fails.
        activity.adapter = new MatchExpandableAdapter(activity, activity.getApplicationContext(), (TournamentGroup[]) activity.tournamentGroups.get(activity.currentTab));
        activity.listView.setAdapter(activity.adapter);
        activity.selectTab(1);
    }
}
