/*
 * Reads the match, the market and the chosen odds from the extras MatchActivity sets, shows them,
 * and takes a number as the stake. BetAmountWatcher reacts to typing in the amount field.
 * confirmBet checks the amount against the market minimum and sends the bet with the user's id and
 * name, and MatchBetCallback receives the answer along with the amount sent.
 */
package com.ixnevan.games.football2014;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.OnCompleteListener;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bet on the odds chosen in MatchActivity: the amount (at most the balance, at least the
 * market's minimum) and what it would win; the server's answer is shown, then the screen closes.
 */
public class MatchBetActivity extends BaseFootballActivity {
	MatchInfo match;
	String betId;
	long minBet;
	BetRatio selectedRatio;
	EditText amountInput;
	TextView totalView;
	View backButton;

	static void confirmBet(MatchBetActivity activity) {
		long amount;
		try {
			// Empty input, or input too long for a long, fails to parse and counts as 0, which the
			// check below rejects.
			amount = Long.parseLong(activity.amountInput.getText().toString());
		} catch (NumberFormatException e) {
			amount = 0;
		}
		// The amount <= 0 test rejects zero even when minBet is 0, which is its value when the
		// extra is absent. For example, minBet 10000 and input 5000 show the minimum message with
		// 10000 formatted.
		if (amount < activity.minBet || amount <= 0) {
			activity.notifyMessage(activity.getString(R.string.football_alert_bet_money_less_than_min, MoneyFormatter.format(activity.minBet)));
			return;
		}
		// Loading is shown only after the amount passes the check and just before the request is
		// sent.
		activity.setLoadingVisible(true);
		try {
			JSONObject query = new JSONObject();
			// The query carries the user, the match, the market as betid, the cuaId and choiceKey
			// of the chosen BetRatio, and the stake.
			query.put("id_user", activity.app.getMarkId());
			query.put("username", activity.app.getCurrentUser().name);
			query.put("matchid", activity.match.matchId);
			query.put("betid", activity.betId);
			query.put("id_cua", activity.selectedRatio.cuaId);
			query.put("choice", activity.selectedRatio.choiceKey);
			query.put("money", amount);
			// The amount is also handed to the callback, because the answer is handled there
			// rather than here.
			ApiClient.sendPath("/apis/football/bet", query, null, new MatchBetCallback(activity, amount));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** A message with a close button; the callback runs when it is closed */
	final Dialog createAlertDialog(String message, OnCompleteListener callback) {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(message);
		// The dialog is not cancelable, so only the close button dismisses it and passes control
		// to the callback through MatchBetDialogListener.
		builder.setCancelable(false);
		builder.setNeutralButton(getString(R.string.general_close), new MatchBetDialogListener(this, callback));
		return builder.buildLinearDialog();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.football2014_match_bet);
		match = (MatchInfo) getIntent().getSerializableExtra("extra_match");
		betId = getIntent().getStringExtra("extra_bet_id");
		minBet = getIntent().getLongExtra("extra_min_bet", 0L);
		selectedRatio = (BetRatio) getIntent().getSerializableExtra("extra_ratio");

		((TextView) findViewById(R.id.football_bet_match)).setText(match.team1 + " - " + match.team2);
		((TextView) findViewById(R.id.football_bet_tournament)).setText(getIntent().getStringExtra("extra_tour_name"));
		((TextView) findViewById(R.id.football_bet_kind)).setText(getIntent().getStringExtra("extra_bet_name"));
		((TextView) findViewById(R.id.football_bet_choice)).setText(selectedRatio.cuaName);
		((TextView) findViewById(R.id.football_bet_odds)).setText(selectedRatio.odds);
		((TextView) findViewById(R.id.football_bet_min)).setText(MoneyFormatter.format(minBet));
		amountInput = (EditText) findViewById(R.id.football_bet_amount);
		// This gives a digits keyboard; very long input can still fail to parse and count as 0 in
		// confirmBet.
		amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		amountInput.addTextChangedListener(new BetAmountWatcher(this));
		totalView = (TextView) findViewById(R.id.football_bet_total);

		backButton = findViewById(R.id.button_back);
		backButton.setOnClickListener(new MatchBetBackListener(this));
		findViewById(R.id.football_bet_cancel_btn).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.football_bet_confirm_btn).setOnClickListener(new BetConfirmClickListener(this));
		applyBackground();
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
	}
}
