/*
 * Opens the dialog for a chosen bet option on the bet screen, after checking the screen's bet
 * amount against the user's balance. The two entry points differ only in the choices and title
 * they give BetDialogBuilder. Both read betAmount and maxBet from the activity, and both give the
 * finished dialog the same BetOptionSelectListener.
 */
package com.ixnevan.games.football;

import com.ixnevan.games.football.callbacks.BetCallback;
import com.ixnevan.games.football.customviews.BetDialogBuilder;
import com.ixnevan.games.football.models.TaixiuInfo;
import com.ixnevan.games.football.models.TysoInfo;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

final class FootballBetCallback implements BetCallback {
    final FootballBetActivity activity;

    FootballBetCallback(FootballBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void placeBetTaixiu(TaixiuInfo betInfo) {
        // The three-option set is the default and is replaced by the two-option set only when the
        // item's type is 2.
        String[] betOptions = new String[]{
                activity.getString(R.string.football_bet_chauau_option_thang),
                activity.getString(R.string.football_bet_chauau_option_hoa),
                activity.getString(R.string.football_bet_chauau_option_thua)
        };
        if (betInfo.type == 2) {
            betOptions = new String[]{
                    activity.getString(R.string.football_bet_taixiu_option_tai),
                    activity.getString(R.string.football_bet_taixiu_option_xiu)
            };
        }
        // Check if betAmount is < user balance
        if (activity.betAmount > activity.app.getCurrentUser().money) {
            // The out-of-money dialog is posted to the UI thread and the method ends, so no bet
            // dialog is built.
            activity.runOnUiThread(new OutOfMoneyDialogRunnable(activity));
            return;
        }

        MyApplication application = (MyApplication) activity.getApplication();
        BetDialogBuilder builder = new BetDialogBuilder(activity, activity.betAmount, activity.maxBet,
                application.getCurrentUser().money, betInfo.id, betOptions);
        builder.setTitle("");
        builder.setChip(activity.getString(R.string.dialogbuychip_chip));
        activity.getString(R.string.dialogbuychip_buybutton);
        builder.setListener(new BetOptionSelectListener(activity));
        builder.build().show();
    }

    @Override
    public final void placeBetTyso(TysoInfo betInfo) {
        // Check if betAmount is < user balance
        if (activity.betAmount > activity.app.getCurrentUser().money) {
            activity.runOnUiThread(new OutOfMoneyDialogRunnable(activity));
            return;
        }

        MyApplication application = (MyApplication) activity.getApplication();
        // A score option offers no choice list: its single id is wrapped in a one-element array
        // and the options are null.
        BetDialogBuilder builder = new BetDialogBuilder(activity, activity.betAmount, activity.maxBet,
                application.getCurrentUser().money, new String[]{ betInfo.id }, null);
        // The title joins the score label and the option name with a space.
        builder.setTitle(activity.getString(R.string.football_bet_score_txt) + " " + betInfo.name);
        builder.setChip(activity.getString(R.string.dialogbuychip_chip));
        activity.getString(R.string.dialogbuychip_buybutton);
        builder.setListener(new BetOptionSelectListener(activity));
        builder.build().show();
    }
}
