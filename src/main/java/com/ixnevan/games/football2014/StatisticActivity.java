/*
 * Shows the user's bet history in one list with two tabs. onCreate wires the views, the tab
 * listeners and the back button, runs the first tab's click handling, then requests
 * /apis/football/gethistory with the user's id. StatisticHistoryCallback passes the reply's
 * content to onHistoryLoaded. That method builds new firstItems and secondItems lists and posts
 * StatisticRefreshRunnable to the UI thread.
 */
package com.ixnevan.games.football2014;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's football bets in two tabs (bets waiting for their match, settled bets), each item
 * its bet_info and bet_state.
 */
public class StatisticActivity extends BaseFootballActivity {
	TextView firstTabView;
	TextView secondTabView;
	ListView listView;
	ArrayList<StatisticItem> firstItems = new ArrayList<StatisticItem>();
	ArrayList<StatisticItem> secondItems = new ArrayList<StatisticItem>();

	/**
	 * Builds one StatisticItem per element, in array order; an empty array gives an empty list,
	 * and an element that is not an object throws JSONException.
	 */
	private ArrayList<StatisticItem> parseItems(JSONArray array) throws JSONException {
		ArrayList<StatisticItem> items = new ArrayList<StatisticItem>();
		for (int i = 0; i < array.length(); i++) {
			items.add(new StatisticItem(this, array.getJSONObject(i)));
		}
		return items;
	}

	/** content = [[bet, ...] waiting, [bet, ...] settled]; called on the network thread */
	final void onHistoryLoaded(JSONArray content) throws JSONException {
		// The fields get new lists rather than being changed in place; if the second array fails
		// to parse, firstItems has already been replaced and no refresh is posted.
		firstItems = parseItems(content.getJSONArray(0));
		secondItems = parseItems(content.getJSONArray(1));
		runOnUiThread(new StatisticRefreshRunnable(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.football2014_statistic);
		listView = (ListView) findViewById(R.id.football_statistic_list);
		listView.setAdapter(new StatisticAdapter(this, getApplicationContext()));
		firstTabView = (TextView) findViewById(R.id.football_statistic_first_tab);
		secondTabView = (TextView) findViewById(R.id.football_statistic_second_tab);
		StatisticFirstTabListener firstTabListener = new StatisticFirstTabListener(this);
		firstTabView.setOnClickListener(firstTabListener);
		secondTabView.setOnClickListener(new StatisticSecondTabListener(this));
		findViewById(R.id.button_back).setOnClickListener(new StatisticBackListener(this));
		// Runs the first tab's click handling once, so the screen starts as if that tab had been
		// tapped.
		firstTabListener.onClick(firstTabView);
		applyBackground();

		// The indicator stays up until the reply is handled; StatisticHistoryCallback hides it
		// directly only on its two-argument error.
		setLoadingVisible(true);
		try {
			JSONObject query = new JSONObject();
			query.put("id_user", app.getMarkId());
			ApiClient.sendPath("/apis/football/gethistory", query, null, new StatisticHistoryCallback(this));
		} catch (JSONException e) {
			// A failure while building the query is only printed, so no request goes out and the
			// loading indicator stays visible.
			e.printStackTrace();
		}
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
	}
}
