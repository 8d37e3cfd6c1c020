/*
 * Shows the football match list for a seven-day window and lets the user switch between three day
 * tabs and a betting list. onCreate wires the views, builds two MatchListAdapter instances (the
 * betting one can open the bet screen) and calls loadMatches. loadMatches sends the window request
 * and shows a shared loading dialog. The reply is passed through onMatchJson to a runnable on the
 * UI thread. selectTab changes only what is shown and which of the two bottom buttons can be
 * pressed. showMatches refills the adapter that the day tabs share.
 */
package com.ixnevan.games.football;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevan.customviews.ProgressDialog;
import com.ixnevan.customviews.ProgressDialogBuilder;
import com.ixnevan.net.http.BetRequest;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootballMainActivity extends BaseActivity {
	ListView matchList; // Danh sách trận đấu
	ListView betList; // Danh sách trận đấu để cược
	Button betButton; // Button cược
	Button resultButton; // Button kết quả
	private Button statisticButton;
	private Button updateButton;
	TextView yesterdayTab;
	TextView todayTab;
	TextView tomorrowTab;
	LinearLayout tabHeader;

	/**
	 * Backs matchList for all three day tabs, whichever tab is selected.
	 */
	MatchListAdapter yesterdayAdapter;
	/**
	 * Built with canBet true, so its rows for status 1 open the bet screen.
	 */
	MatchListAdapter betAdapter;
	ArrayList<MatchInfo> allMatches = new ArrayList<MatchInfo>();
	ArrayList<MatchInfo> bettingMatches = new ArrayList<MatchInfo>();
	ArrayList<MatchInfo> resultMatches = new ArrayList<MatchInfo>();
	ArrayList<MatchInfo> finishedMatches = new ArrayList<MatchInfo>();
	ProgressDialog loadingDialog;
	// Start of the current day in UTC+7, in seconds
	final long dayStartTime = (System.currentTimeMillis() / 1000L / 86400L)
			* 86400L - 25200L;

	/**
	 * Load the matches from three days before to four days after the given day
	 *
	 * @param startTime Start time in seconds
	 */
	void loadMatches(long startTime) {
		try {
			// Sends the window as 259200 s (3 days) before and 345600 s (4 days) after startTime,
			// e.g. 999,968,400 gives 999,709,200 to 1,000,314,000, with -1 for the tour, status,
			// duyet and group_id filters and 0 and 100 as start and number.
			BetRequest.sendFunction(new MainResponseCallback(this), "getMatchByTournament",
					new String[] { "tour", "startDate", "endDate", "status", "duyet", "group_id", "start", "number" },
					new String[] { "-1",
							String.valueOf(startTime - 259200L),
							String.valueOf(345600L + startTime),
							"-1",
							"-1",
							"-1",
							"0",
							"100" });
			// The dialog is reused once built; it is shown only after the request has gone out, so
			// a JSONException skips it.
			Dialog dialog;
			if (loadingDialog != null) {
				dialog = loadingDialog;
			} else {
				ProgressDialogBuilder loadingDialogBuilder = new ProgressDialogBuilder(this);
				loadingDialogBuilder.setMessage(getString(R.string.general_loading));
				loadingDialogBuilder.disableCancel();
				loadingDialog = loadingDialogBuilder.build();
				dialog = loadingDialog;
			}
			dialog.show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Switches between the day tabs (0: yesterday, 1: today, 2: tomorrow) and the bet list (4)
	void selectTab(int tab) {
		// Cases 0, 1 and 2 differ only in which tab is highlighted and bold; each shows the match
		// list and header and hides the betting list.
		switch (tab) {
		case 0:
			yesterdayTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.football_header_focus_bg));
			todayTab.setBackgroundDrawable(null);
			tomorrowTab.setBackgroundDrawable(null);
			yesterdayTab.setTextAppearance(this, R.style.ixneVan_Football_Bet_boldText);
			todayTab.setTextAppearance(this, R.style.ixneVan_Football_Bet_normalText);
			tomorrowTab.setTextAppearance(this, R.style.ixneVan_Football_Bet_normalText);
			tabHeader.setVisibility(View.VISIBLE);
			matchList.setVisibility(View.VISIBLE);
			betList.setVisibility(View.GONE);
			resultButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_focus));
			betButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_v2));
			// While a day list is visible, the result button is disabled and the bet button is
			// enabled.
			resultButton.setClickable(false);
			betButton.setClickable(true);
			break;
		case 1:
			todayTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.football_header_focus_bg));
			tomorrowTab.setBackgroundDrawable(null);
			yesterdayTab.setBackgroundDrawable(null);
			todayTab.setTextAppearance(this, R.style.ixneVan_Football_Bet_boldText);
			yesterdayTab.setTextAppearance(this, R.style.ixneVan_Football_Bet_normalText);
			tomorrowTab.setTextAppearance(this, R.style.ixneVan_Football_Bet_normalText);
			tabHeader.setVisibility(View.VISIBLE);
			matchList.setVisibility(View.VISIBLE);
			betList.setVisibility(View.GONE);
			resultButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_focus));
			betButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_v2));
			resultButton.setClickable(false);
			betButton.setClickable(true);
			break;
		case 2:
			tomorrowTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.football_header_focus_bg));
			todayTab.setBackgroundDrawable(null);
			yesterdayTab.setBackgroundDrawable(null);
			tomorrowTab.setTextAppearance(this, R.style.ixneVan_Football_Bet_boldText);
			todayTab.setTextAppearance(this, R.style.ixneVan_Football_Bet_normalText);
			yesterdayTab.setTextAppearance(this, R.style.ixneVan_Football_Bet_normalText);
			tabHeader.setVisibility(View.VISIBLE);
			matchList.setVisibility(View.VISIBLE);
			betList.setVisibility(View.GONE);
			resultButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_focus));
			betButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_v2));
			resultButton.setClickable(false);
			betButton.setClickable(true);
			break;
		// Hides the tab header and the match list and shows the betting list, swapping which
		// bottom button is clickable and focused.
		case 4:
			tabHeader.setVisibility(View.GONE);
			matchList.setVisibility(View.GONE);
			betList.setVisibility(View.VISIBLE);
			resultButton.setClickable(true);
			betButton.setClickable(false);
			betButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_focus));
			resultButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_v2));
			break;
		// Any value other than 0, 1, 2 or 4, including 3, leaves the screen unchanged.
		default:
			break;
		}
	}

	protected final void onMatchJson(JSONObject object) {
		// The raw reply is posted to the UI thread, since the adapters must only be touched there.
		runOnUiThread(new MainLoadRunnable(this, object));
	}

	public final void showMatches(ArrayList<MatchInfo> matches) {
		// The shared day adapter is emptied first; a null list leaves it empty.
		yesterdayAdapter.clear();
		if (matches != null) {
			for (int i = 0; i < matches.size(); i++) {
				yesterdayAdapter.add(matches.get(i));
			}
		}
		yesterdayAdapter.notifyDataSetChanged();
	}

	/**
	 * Replies to this screen go to the callback passed to BetRequest, so the BaseActivity hooks do
	 * nothing here.
	 */
	@Override
	public final void onArrayResponse(JSONArray data) {
	}

	@Override
	public final void onResponse(JsonObjectPacket data) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fooball_main_activity);
		betButton = (Button) findViewById(R.id.football_main_bet_btn);
		resultButton = (Button) findViewById(R.id.football_main_result_btn);
		statisticButton = (Button) findViewById(R.id.football_main_statistic_btn);
		updateButton = (Button) findViewById(R.id.football_main_update_btn);
		yesterdayTab = (TextView) findViewById(R.id.football_main_yesterday_btn);
		todayTab = (TextView) findViewById(R.id.football_main_today_btn);
		tomorrowTab = (TextView) findViewById(R.id.football_main_tomorrow_btn);
		tabHeader = (LinearLayout) findViewById(R.id.football_main_header);

		applyBackground();
		updateButton.setOnClickListener(new MainStatisticRefreshListener(this));
		betButton.setOnClickListener(new MainFinishedTabListener(this));
		resultButton.setOnClickListener(new MainTodayTabListener(this));
		todayTab.setOnClickListener(new MainTodayRefreshListener(this));
		tomorrowTab.setOnClickListener(new MainTomorrowTabListener(this));
		yesterdayTab.setOnClickListener(new MainYesterdayTabListener(this));
		statisticButton.setOnClickListener(new MainStatisticOpenListener(this));
		findViewById(R.id.football_main_button_back).setOnClickListener(
				new MainBackClickListener(this));

		// Both adapters exist and are attached before the first load request goes out.
		yesterdayAdapter = new MatchListAdapter(this);
		betAdapter = new MatchListAdapter(this, true);
		matchList = (ListView) findViewById(R.id.football_main_list);
		betList = (ListView) findViewById(R.id.football_main_bet_list);
		matchList.setAdapter(yesterdayAdapter);
		betList.setAdapter(betAdapter);

		// The first load is centred on the start of today as computed in dayStartTime.
		loadMatches(dayStartTime);
	}
}
