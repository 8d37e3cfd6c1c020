/*
 * Loads all matches with one request, keeps them per tab, and shows one tab at a time in an
 * expandable list. refreshData sends the request, and FootballMatchesCallback passes the content
 * to onMatchesLoaded on the network thread. That method rebuilds all three tab arrays and hands
 * their match totals to FootballUpdateRunnable on the UI thread. selectTab swaps the adapter's
 * groups for the chosen tab and expands each group. onCreate must put three empty arrays in
 * tournamentGroups before building the adapter, because both get and set rely on those slots.
 */
package com.ixnevan.games.football2014;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Football 2014: the matches in three tabs (finished, live, upcoming), each a list of
 * tournaments that expand into their matches. An upcoming match opens its bets (MatchActivity),
 * a finished one with a link its forum page; refresh, bet statistics and scroll to top buttons.
 */
public class FootballActivity extends BaseFootballActivity {
	/**
	 * Index i pairs headerTextIds[i] with headerStringIds[i]: 0 is finished, 1 live and 2
	 * upcoming, matching the order of the server's content arrays.
	 */
	final int[] headerTextIds = { R.id.football_tab_finished, R.id.football_tab_live, R.id.football_tab_upcoming };
	final int[] headerStringIds = { R.string.football_tab_finished, R.string.football_tab_live, R.string.football_tab_upcoming };
	/** The tournaments of each tab */
	final ArrayList<TournamentGroup[]> tournamentGroups = new ArrayList<TournamentGroup[]>();
	/**
	 * The screen opens on the live tab.
	 */
	int currentTab = 1;
	View headerLayout;
	ExpandableListView listView;
	MatchExpandableAdapter adapter;
	View refreshButton;
	View statisticButton;
	View scrollTopButton;

	/** Asks the server for the matches of the three tabs */
	final void refreshData() {
		try {
			ApiClient.sendPath("/apis/football/getmatches", null, null, new FootballMatchesCallback(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** content = [[tournament, ...] finished, [...] live, [...] upcoming]; called on the network thread */
	final void onMatchesLoaded(JSONArray content) throws JSONException {
		// Counts matches per tab, summed over its tournaments; for example, two live tournaments
		// with 3 and 4 matches give counts[1] = 7.
		int[] counts = new int[3];
		for (int tab = 0; tab < 3; tab++) {
			// A missing or malformed tab array throws JSONException before any later tabs are set,
			// so those tabs keep their previous groups.
			JSONArray array = content.getJSONArray(tab);
			TournamentGroup[] groups = new TournamentGroup[array.length()];
			for (int i = 0; i < groups.length; i++) {
				groups[i] = new TournamentGroup(array.getJSONObject(i));
				counts[tab] += groups[i].matchCount;
			}
			// set replaces an existing slot, and the slots exist only because onCreate added one
			// per tab. The list is written here on the network thread and read by selectTab on the
			// UI thread.
			tournamentGroups.set(tab, groups);
		}
		runOnUiThread(new FootballUpdateRunnable(this, counts[0], counts[1], counts[2]));
	}

	final void selectTab(int tab) {
		currentTab = tab;
		for (int i = 0; i < headerTextIds.length; i++) {
			TextView tabView = (TextView) headerLayout.findViewById(headerTextIds[i]);
			if (i == tab) {
				// Only the selected tab gets the focus background and bold text; the others are
				// reset so an earlier selection does not linger.
				tabView.setBackgroundDrawable(getResources().getDrawable(R.drawable.football_header_focus_bg));
				tabView.setTextAppearance(getApplicationContext(), R.style.ixneVan_Football_Bet_boldText);
			} else {
				tabView.setBackgroundDrawable(null);
				tabView.setTextAppearance(getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
			}
		}
		// Replaces the groups rather than appending, then expands every group so all matches of
		// the tab show without a tap.
		adapter.clearGroups();
		adapter.addGroups(tournamentGroups.get(tab));
		adapter.notifyDataSetChanged();
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			listView.expandGroup(i);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.football2014_main);
		// Adds one empty array per tab so the adapter and onMatchesLoaded both have a slot for
		// each.
		for (int i = 0; i < headerTextIds.length; i++) {
			tournamentGroups.add(new TournamentGroup[0]);
		}
		headerLayout = findViewById(R.id.football_header);
		listView = (ExpandableListView) findViewById(R.id.football_list);
		refreshButton = findViewById(R.id.football_refresh_btn);
		statisticButton = findViewById(R.id.football_statistic_btn);
		scrollTopButton = findViewById(R.id.football_scroll_top_btn);
		adapter = new MatchExpandableAdapter(this, getApplicationContext(), tournamentGroups.get(currentTab));
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(new FootballChildClickListener(this));
		listView.setOnScrollListener(new FootballScrollListener(this));
		for (int i = 0; i < headerTextIds.length; i++) {
			headerLayout.findViewById(headerTextIds[i]).setOnClickListener(new FootballTabClickListener(this, i));
		}
		FootballClickListener clickListener = new FootballClickListener(this);
		refreshButton.setOnClickListener(clickListener);
		statisticButton.setOnClickListener(clickListener);
		scrollTopButton.setOnClickListener(new ScrollTopClickListener(this));
		scrollTopButton.setVisibility(View.GONE);
		findViewById(R.id.button_back).setOnClickListener(new FootballBackListener(this));
		applyBackground();
		// The loading view goes up before the request, and refreshData runs last, once the list
		// and listeners exist to receive its result.
		setLoadingVisible(true);
		refreshData();
	}

	/**
	 * Data for this screen arrives through ApiClient callbacks, so packets delivered here are
	 * ignored.
	 */
	@Override
	public final void onResponse(JsonObjectPacket packet) {
	}
}
