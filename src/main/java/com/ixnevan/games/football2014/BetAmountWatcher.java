/*
 * Watches the bet amount field. It parses the typed amount and rejects amounts above the current
 * user's money. Otherwise it shows the amount times the selected ratio's odds, grouped with dots,
 * in the activity's total view. beforeTextChanged saves the old text so afterTextChanged can
 * restore it.
 */
package com.ixnevan.games.football2014;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ixnevan.ui.R;

final class BetAmountWatcher implements TextWatcher {
    final MatchBetActivity activity;
    private String previousText;

    BetAmountWatcher(final MatchBetActivity activity) {
        this.previousText = "";
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        final String s = editable.toString();
        try {
            final long amount = Long.parseLong(s);
            if (amount > activity.app.getCurrentUser().money) {
                // The old text is restored only when the text grew, so deleting digits from an
                // over-limit amount is never undone, though the message still shows.
                if (s.length() > previousText.length()) {
                    activity.amountInput.setText((CharSequence) previousText);
                    activity.amountInput.setSelection(previousText.length() - 1);
                }
                activity.notifyMessage(activity.getString(R.string.football_alert_bet_money_more_than_max));
                return;
            }
            final TextView totalView = activity.totalView;
            // The result is truncated to a whole number; e.g. amount 1234567 at odds "2.0" gives
            // 2469134, which the loop below shows as 2.469.134.
            final long winAmount = (long)(amount * Double.parseDouble(activity.selectedRatio.odds));
            final StringBuffer sb = new StringBuffer();
            int digitCount = 0;
            // Group the digits in threes, separated by dots
            for (int i = ("" + winAmount).length() - 1; i >= 0; --i) {
                ++digitCount;
                sb.insert(0, ("" + winAmount).charAt(i));
                if (digitCount % 3 == 0 && i > 0) {
                    sb.insert(0, '.');
                }
            }
            totalView.setText((CharSequence) sb.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        this.previousText = charSequence.toString();
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
