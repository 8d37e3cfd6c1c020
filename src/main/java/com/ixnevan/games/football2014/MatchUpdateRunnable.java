/*
 * Fills MatchActivity's bet screen after its markets load: it hides the loading state, reveals the
 * scroll layout and binds each of four markets (handicap, over/under, correct score, slot) to its
 * views. A null market hides its layout and separator instead. Slot ratios become inflated rows
 * sorted into home, draw and away columns by their score text, each with a button wired to
 * MatchSlotBetClickListener. When all four markets are null, an alert is shown whose completion
 * closes the activity through MatchBetAlertCallback.
 */
package com.ixnevan.games.football2014;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;

final class MatchUpdateRunnable implements Runnable {
    final MatchActivity activity;

    MatchUpdateRunnable(final MatchActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.setLoadingVisible(false);
        activity.findViewById(R.id.scrolllayout).setVisibility(View.VISIBLE);
        // Handicap needs at least two ratios: the home slot uses ratios[0] and the away slot uses
        // ratios[1].
        if (activity.handicapMarket != null) {
            ((TextView)activity.handicapLayout.findViewById(R.id.kind_bet)).setText(activity.handicapMarket.name);
            activity.handicapHomeBet.setSelection(activity.handicapMarket, activity.handicapMarket.ratios[0]);
            // Home shows the text before ':' and away the text after it, so a tlChap of "1:2"
            // gives "1" and "2"; a ratios[0].tlChap without ':' makes substring(0, -1) throw.
            activity.handicapHomeBet.setSlotText(
                    activity.handicapMarket.ratios[0].tlChap.substring(0, activity.handicapMarket.ratios[0].tlChap.indexOf(':')),
                    activity.handicapMarket.ratios[0].odds,
                    activity.handicapMarket.ratios[0].active
            );
            activity.handicapAwayBet.setSelection(activity.handicapMarket, activity.handicapMarket.ratios[1]);
            // Without ':', indexOf returns -1, so the away side shows the whole string.
            activity.handicapAwayBet.setSlotText(
                    activity.handicapMarket.ratios[1].tlChap.substring(activity.handicapMarket.ratios[1].tlChap.indexOf(':')+1),
                    activity.handicapMarket.ratios[1].odds,
                    activity.handicapMarket.ratios[1].active
            );
        }
        else {
            // Hiding both the layout and its separator leaves no empty section or stray divider.
            activity.handicapLayout.setVisibility(View.GONE);
            activity.findViewById(R.id.sep1).setVisibility(View.GONE);
        }
        if (activity.overUnderMarket != null) {
            ((TextView)activity.overUnderLayout.findViewById(R.id.kind_bet)).setText(activity.overUnderMarket.name);
            activity.overUnderOverBet.setSelection(activity.overUnderMarket, activity.overUnderMarket.ratios[0]);
            // The label is the bold cuaName followed by tlChap, parsed as HTML.
            activity.overUnderOverBet.bindSlot(
                    Html.fromHtml("<font><b>"+activity.overUnderMarket.ratios[0].cuaName+"</b>&nbsp;"+activity.overUnderMarket.ratios[0].tlChap+"</font>"),
                    activity.overUnderMarket.ratios[0].odds,
                    activity.overUnderMarket.ratios[0].active
            );
            activity.overUnderUnderBet.setSelection(activity.overUnderMarket, activity.overUnderMarket.ratios[1]);
            activity.overUnderUnderBet.bindSlot(
                    Html.fromHtml("<font><b>"+activity.overUnderMarket.ratios[1].cuaName+"</b>&nbsp;"+activity.overUnderMarket.ratios[1].tlChap+"</font>"),
                    activity.overUnderMarket.ratios[1].odds,
                    activity.overUnderMarket.ratios[1].active
            );
        }
        else {
            activity.overUnderLayout.setVisibility(View.GONE);
            activity.findViewById(R.id.sep2).setVisibility(View.GONE);
        }
        if (activity.correctScoreMarket != null) {
            ((TextView)activity.correctScoreLayout.findViewById(R.id.kind_bet)).setText(activity.correctScoreMarket.name);
            // Correct score uses exactly the first three ratios; fewer than three throws.
            activity.correctScore1Bet.setSelection(activity.correctScoreMarket, activity.correctScoreMarket.ratios[0]);
            activity.correctScore1Bet.bindSlot(
                    Html.fromHtml("<font><b>"+activity.correctScoreMarket.ratios[0].cuaName+"</b></font>"),
                    activity.correctScoreMarket.ratios[0].odds,
                    activity.correctScoreMarket.ratios[0].active
            );
            activity.correctScore2Bet.setSelection(activity.correctScoreMarket, activity.correctScoreMarket.ratios[1]);
            activity.correctScore2Bet.bindSlot(
                    Html.fromHtml("<font><b>"+activity.correctScoreMarket.ratios[1].cuaName+"</b></font>"),
                    activity.correctScoreMarket.ratios[1].odds,
                    activity.correctScoreMarket.ratios[1].active
            );
            activity.correctScore3Bet.setSelection(activity.correctScoreMarket, activity.correctScoreMarket.ratios[2]);
            activity.correctScore3Bet.bindSlot(
                    Html.fromHtml("<font><b>"+activity.correctScoreMarket.ratios[2].cuaName+"</b></font>"),
                    activity.correctScoreMarket.ratios[2].odds,
                    activity.correctScoreMarket.ratios[2].active
            );
        }
        else {
            activity.correctScoreLayout.setVisibility(View.GONE);
            activity.findViewById(R.id.sep3).setVisibility(View.GONE);
        }
        if (activity.slotMarket != null) {
            // Each ratio gets its own inflated row, 40dp tall with 8dp of bottom padding, holding
            // the name and an odds button.
            for (final BetRatio ratio : activity.slotMarket.ratios) {
                // The row is inflated with no parent, so its layout params are set by hand below.
                final LinearLayout layout = (LinearLayout) View.inflate(activity.getApplicationContext(), R.layout.view_football2014_slotbet, null);
                ((LinearLayout) layout).setGravity(Gravity.LEFT);
                ((LinearLayout) layout).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(
                        activity.getApplicationContext(), 40)));
                ((LinearLayout) layout).setPadding(0, 0, 0, DisplayUtil.dpToPx(activity.getApplicationContext(), 8));
                final TextView slotLabel = (TextView) ((LinearLayout) layout).findViewById(R.id.slotname);
                final Button betButton = (Button) ((LinearLayout) layout).findViewById(R.id.slotactionbet);
                slotLabel.setText((CharSequence)ratio.cuaName);
                betButton.setText((CharSequence)ratio.odds);
                // An active value of 0 disables the button; any other value enables it.
                betButton.setEnabled(ratio.active != 0);
                // Each listener holds this runnable and its ratio; the market comes from the
                // activity at click time.
                betButton.setOnClickListener(new MatchSlotBetClickListener(this, ratio));
                // Scores "home - away" go to the home win, draw or away win column
                if (!ratio.cuaName.contains("-")) {
                    // Names without a dash land in the draw column.
                    activity.drawSlotsLayout.addView((View) layout);
                }
                else {
                    // Only the first two parts are used, and each must parse as an integer after
                    // trimming or parseInt throws; "2-1" goes home, "1-1" goes to draw and "0 - 2"
                    // goes away.
                    final String[] sm = ratio.cuaName.split("-");
                    final int first = Integer.parseInt(sm[0].trim());
                    final int last = Integer.parseInt(sm[1].trim());
                    if (first > last) {
                        activity.homeSlotsLayout.addView((View) layout);
                    }
                    else if (first == last) {
                        activity.drawSlotsLayout.addView((View) layout);
                    }
                    else {
                        activity.awaySlotsLayout.addView((View) layout);
                    }
                }
            }
        }
        else {
            // The slot section hides along with the sep3 separator, the same one the correct-score
            // branch hides.
            activity.slotLayout.setVisibility(View.GONE);
            activity.findViewById(R.id.sep3).setVisibility(View.GONE);
        }
        // The screen closes itself after the alert only when every market is missing.
        if (activity.handicapMarket == null && activity.correctScoreMarket == null && activity.overUnderMarket == null && activity.slotMarket == null) {
            activity.createAlertDialog(activity.getString(R.string.football_alert_bet_rate_empty), new MatchBetAlertCallback(this)).show();
        }
    }
}
