/*
 * Fetches the betting markets of one match, files each market by its betId, and binds the slot
 * views that let the user pick odds. onCreate reads the match and tournament from the intent,
 * binds seven slot holders and sends the request. MatchMarketsCallback then passes the content to
 * onMarketsLoaded on the network thread, which leaves drawing to MatchUpdateRunnable on the UI
 * thread. Each holder reports picks to a MatchBetSlotListener, and selectBet starts
 * MatchBetActivity with the match, the market and the chosen odds as extras.
 */
package com.ixnevan.games.football2014;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.OnCompleteListener;
import com.ixnevan.ui.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bets offered on an upcoming match: handicap (CUOCCHAP), over/under (TAIXIU), win/draw/lose
 * (CHAUAU) and exact score (TYSO). Choosing odds opens MatchBetActivity; a match without
 * markets shows an alert and goes back.
 */
public class MatchActivity extends BaseFootballActivity {
	MatchInfo match;
	String tournamentId;
	String tournamentName;
	/**
	 * These are filled by onMarketsLoaded from betId, in field order CUOCCHAP, TAIXIU, CHAUAU and
	 * TYSO; any market the server does not send stays null.
	 */
	BetMarket handicapMarket;
	BetMarket overUnderMarket;
	BetMarket correctScoreMarket;
	BetMarket slotMarket;
	View backButton;
	View handicapLayout;
	View overUnderLayout;
	View correctScoreLayout;
	View slotLayout;
	/**
	 * These hold the single slots of the first three markets, and the last holder of each market
	 * is built right-aligned.
	 */
	SlotViewHolder handicapHomeBet;
	SlotViewHolder handicapAwayBet;
	SlotViewHolder overUnderOverBet;
	SlotViewHolder overUnderUnderBet;
	SlotViewHolder correctScore1Bet;
	SlotViewHolder correctScore2Bet;
	SlotViewHolder correctScore3Bet;
	LinearLayout homeSlotsLayout;
	LinearLayout drawSlotsLayout;
	LinearLayout awaySlotsLayout;

	/** A message with a close button; the callback runs when it is closed */
	final Dialog createAlertDialog(String message, OnCompleteListener callback) {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(message);
		// The dialog is not cancelable, so it closes only through its close button, whose
		// DialogDismissListener receives the callback.
		builder.setCancelable(false);
		builder.setNeutralButton(getString(R.string.general_close), new DialogDismissListener(this, callback));
		return builder.buildLinearDialog();
	}

	/** Opens the bet screen for the chosen odds */
	final void selectBet(BetMarket market, BetRatio ratio) {
		// The match and the odds travel as Serializable extras under keys that MatchBetActivity
		// reads, so renaming a key means changing both screens.
		Intent intent = new Intent(getApplicationContext(), MatchBetActivity.class);
		intent.putExtra("extra_match", match);
		intent.putExtra("extra_tour_name", tournamentName);
		intent.putExtra("extra_bet_id", market.betId);
		intent.putExtra("extra_bet_name", market.name);
		intent.putExtra("extra_min_bet", market.minBet);
		intent.putExtra("extra_ratio", ratio);
		startActivity(intent);
	}

	/** content = [market, ...]; called on the network thread */
	final void onMarketsLoaded(JSONArray content) throws JSONException {
		// Markets with any other betId are skipped; when two markets share a betId, the later one
		// wins.
		for (int i = 0; i < content.length(); i++) {
			JSONObject object = content.getJSONObject(i);
			BetMarket market = new BetMarket(object);
			if (market.betId.equals("CUOCCHAP")) {
				handicapMarket = market;
			} else if (market.betId.equals("TAIXIU")) {
				overUnderMarket = market;
			} else if (market.betId.equals("CHAUAU")) {
				correctScoreMarket = market;
			} else if (market.betId.equals("TYSO")) {
				slotMarket = market;
			}
		}
		// Views may only be changed on the UI thread, so drawing the markets is posted there.
		runOnUiThread(new MatchUpdateRunnable(this));
	}

	private SlotViewHolder bindSlotView(View marketLayout, int id, boolean alignRight) {
		LinearLayout slotView = (LinearLayout) marketLayout.findViewById(id);
		// alignRight selects the SlotViewHolder constructor that takes a byte, and every holder
		// reports picks to a new MatchBetSlotListener on this activity.
		SlotViewHolder holder = alignRight ? new SlotViewHolder(slotView, (byte) 0) : new SlotViewHolder(slotView);
		holder.setOnBetSelected(new MatchBetSlotListener(this));
		return holder;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.football2014_match);
		// The match extra must be present, because the title line dereferences it right away.
		match = (MatchInfo) getIntent().getSerializableExtra("extra_match");
		tournamentId = getIntent().getStringExtra("extra_tour_id");
		tournamentName = getIntent().getStringExtra("extra_tour_name");

		((TextView) findViewById(R.id.football_match_title)).setText(match.team1 + " - " + match.team2);
		((TextView) findViewById(R.id.football_match_tournament)).setText(tournamentName);
		backButton = findViewById(R.id.button_back);
		backButton.setOnClickListener(new MatchBackListener(this));

		handicapLayout = findViewById(R.id.football_match_handicap);
		overUnderLayout = findViewById(R.id.football_match_overunder);
		correctScoreLayout = findViewById(R.id.football_match_correctscore);
		slotLayout = findViewById(R.id.football_match_slots);
		// The handicap and over/under rows have two slots and the CHAUAU row has three; only the
		// last slot of each row is right-aligned.
		handicapHomeBet = bindSlotView(handicapLayout, R.id.slot_first, false);
		handicapAwayBet = bindSlotView(handicapLayout, R.id.slot_second, true);
		overUnderOverBet = bindSlotView(overUnderLayout, R.id.slot_first, false);
		overUnderUnderBet = bindSlotView(overUnderLayout, R.id.slot_second, true);
		correctScore1Bet = bindSlotView(correctScoreLayout, R.id.slot_first, false);
		correctScore2Bet = bindSlotView(correctScoreLayout, R.id.slot_second, false);
		correctScore3Bet = bindSlotView(correctScoreLayout, R.id.slot_third, true);
		homeSlotsLayout = (LinearLayout) findViewById(R.id.home_slots);
		drawSlotsLayout = (LinearLayout) findViewById(R.id.draw_slots);
		awaySlotsLayout = (LinearLayout) findViewById(R.id.away_slots);
		// This view is hidden while the markets load.
		findViewById(R.id.scrolllayout).setVisibility(View.GONE);
		applyBackground();

		setLoadingVisible(true);
		try {
			// The query names the match and its tournament; tournamentId comes from extra_tour_id,
			// which selectBet does not pass on to the bet screen.
			JSONObject query = new JSONObject();
			query.put("matchid", match.matchId);
			query.put("id_giaidau", tournamentId);
			ApiClient.sendPath("/apis/football/getbets", query, null, new MatchMarketsCallback(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
	}
}
