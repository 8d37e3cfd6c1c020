/*
 * Robolectric tests that drive the Football 2014 screens against a stubbed game server: the match
 * list with its tabs and refresh, a match's markets, placing a bet with its minimum and maximum,
 * and the bet history. The static helpers build the JSON replies as strings. Each test registers a
 * reply on `server` for a command and path before the tap that sends that request, then checks the
 * visible texts and the recorded request bodies. `server` and `app` are set up fresh before every
 * test, and the server is left after it. `matchList` and `betScreen` are the shared routes in, and
 * `betScreen` starts by calling `matchList`.
 */
package com.ixnevan.games.football2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Football 2014 from the home screen's tile: the matches by tab, a match's markets, a bet, the bet history. */
@RunWith(RobolectricTestRunner.class)
public class FootballTest {
	/** A tournament of the match list: [id_giaidau, name, num, detail]. */
	private static String tournament(String id, String name, String... matches) {
		// `num` is always the count of matches passed in, so a fixture's count can never disagree
		// with its `detail` array.
		return "{\"id_giaidau\":\"" + id + "\",\"name\":\"" + name + "\",\"num\":" + matches.length + ",\"detail\":["
				+ String.join(",", matches) + "]}";
	}

	/**
	 * The fixtures give finished matches state 1, live ones 0 and upcoming ones -1, and `url` is
	 * always empty.
	 */
	private static String match(String id, int state, String stateText, String team1, String team2, int goal1, int goal2) {
		return "{\"matchid\":\"" + id + "\",\"state\":" + state + ",\"statestr\":\"" + stateText + "\",\"team1\":\"" + team1
				+ "\",\"team2\":\"" + team2 + "\",\"goal1\":" + goal1 + ",\"goal2\":" + goal2 + ",\"url\":\"\"}";
	}

	/** The three tabs: finished, live, upcoming. */
	private static final String MATCHES = "{\"data\":{\"content\":[[" + tournament("7", "Premier League", match("m1", 1, "FT", "Arsenal", "Everton", 2, 0))
			+ "," + tournament("8", "Serie A", match("m5", 1, "FT", "Roma", "Lazio", 1, 0)) + "],["
			+ tournament("7", "Premier League", match("m2", 0, "60'", "Leeds", "Fulham", 1, 1)) + "],["
			+ tournament("9", "La Liga", match("m3", -1, "20:00", "Betis", "Girona", 0, 0)) + "]]}}";

	private static String ratio(String id, String name, String line, String odds) {
		// A null line drops the `tlchap` key entirely rather than sending an empty one; the 1X2
		// and exact-score markets use this.
		return "{\"id_cua\":\"" + id + "\",\"tencua\":\"" + name + "\"," + (line == null ? "" : "\"tlchap\":\"" + line + "\",")
				+ "\"tlan\":\"" + odds + "\",\"active\":1}";
	}

	/** The match's markets: handicap, over/under, win/draw/lose, exact score. */
	private static final String MARKETS = "{\"data\":{\"content\":["
			+ "{\"id\":\"CUOCCHAP\",\"name\":\"Handicap\",\"minbet\":5000,\"ratio\":[" + ratio("c1", "Betis", "0:1/2", "1.9") + ","
			+ ratio("c2", "Girona", "0:1/2", "2.05") + "]},"
			+ "{\"id\":\"TAIXIU\",\"name\":\"Over/under\",\"minbet\":10000,\"ratio\":[" + ratio("t1", "Over", "2.5", "1.95") + ","
			+ ratio("t2", "Under", "2.5", "1.85") + "]},"
			+ "{\"id\":\"CHAUAU\",\"name\":\"1X2\",\"minbet\":5000,\"ratio\":[" + ratio("w1", "Betis", null, "2.4") + ","
			+ ratio("w2", "Draw", null, "3.1") + "," + ratio("w3", "Girona", null, "2.9") + "]},"
			+ "{\"id\":\"TYSO\",\"name\":\"Exact score\",\"minbet\":5000,\"ratio\":[" + ratio("s1", "1-0", null, "7") + ","
			+ ratio("s2", "1-1", null, "6.5") + "," + ratio("s3", "0-2", null, "11") + "]}]}}";

	/**
	 * Stub server that records every request and answers each registered command and path with its
	 * reply.
	 */
	private GameServer server;
	private MyApplication app;

	@Before
	public void startServer() throws Exception {
		server = Host.startServerInEnglish();
		// Read after a bet to check the balance that the app holds for the logged-in user.
		app = (MyApplication) RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
	}

	/** The launcher logs in and opens the home screen; its FOOTBALL tile (after Song bai) opens the match list. */
	private FootballActivity matchList() throws Exception {
		// The reply must be in place before login, since the tile tap sends `getmatches` during
		// the navigation below.
		server.reply("PRX 88 /apis/football/getmatches", MATCHES);
		Activity front = Host.logInToHome(server, "[[\"FOOTBALL\",\"Football\"]]");
		List<View> tiles = views(front.getWindow().getDecorView(), R.id.homegalleryitem_icon);
		// Two tiles because the home list always starts with Song bai's tile ahead of FOOTBALL,
		// which is why index 1 is tapped.
		assertEquals(2, tiles.size());
		Host.tap(tiles.get(1));
		front = Host.settle(front, 1000);
		assertEquals(FootballActivity.class, front.getClass());
		return (FootballActivity) front;
	}

	/** From the list's upcoming tab, the match's screen and then the bet screen of these odds (the over/under's "Over": 1.95). */
	private MatchBetActivity betScreen(String odds) throws Exception {
		FootballActivity list = matchList();
		// Registered before the match row is tapped, because the match screen asks for its markets
		// as it opens.
		server.reply("PRX 88 /apis/football/getbets", MARKETS);
		Host.tap(list.findViewById(R.id.football_tab_upcoming));
		Host.settle(list, 100);
		// Child 1 is the Betis - Girona row, as the later check of query `m3 9` requires.
		Host.tap(list.listView.getChildAt(1));
		Activity match = Host.settle(list, 1000);
		assertEquals(MatchActivity.class, match.getClass());
		// Each odds text used here appears once in `MARKETS` ("1.95" is Over, "6.5" is the 1-1
		// score), so clicking the text picks exactly one market and outcome.
		assertTrue(Host.clickText(match, odds));
		Activity bet = Host.settle(match, 500);
		assertEquals(MatchBetActivity.class, bet.getClass());
		return (MatchBetActivity) bet;
	}

	/**
	 * Walks the view tree depth first, and the root itself counts if it has the id.
	 */
	private static List<View> views(View root, int id) {
		List<View> found = new java.util.ArrayList<View>();
		if (root.getId() == id) {
			found.add(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(views(((ViewGroup) root).getChildAt(i), id));
			}
		}
		return found;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void theHomeTileListsTheMatchesByTabAndRefreshes() throws Exception {
		FootballActivity list = matchList();
		assertEquals("/apis/football/getmatches", new JSONObject(server.lastRequest("PRX", 88).body).getString("path"));
		assertEquals("Live (1)", text(list, R.id.football_tab_live));
		// The list rows use non-breaking spaces; replacing them with plain spaces gives the double
		// spaces in the expected strings.
		String texts = Host.visibleTexts(list).toString().replace('\u00a0', ' ');
		// The live tab is the one open at start: Leeds shows, but Arsenal, a finished match, does
		// not.
		assertTrue(texts, texts.contains("Premier League  (1)") && texts.contains("Leeds  1  -  1  Fulham") && !texts.contains("Arsenal"));

		// each tab, opened after one with more tournaments, lists its matches once
		int[] tabs = { R.id.football_tab_finished, R.id.football_tab_live, R.id.football_tab_upcoming, R.id.football_tab_finished };
		// `rows[i]` names which of the four teams tab i should show. For example, on the live tab
		// Leeds must count 1 and Arsenal, Roma and Betis 0, so rows left over from the previous
		// tab or doubled rows both fail.
		String[] rows = { "Arsenal Roma", "Leeds", "Betis", "Arsenal Roma" };
		for (int i = 0; i < tabs.length; i++) {
			Host.tap(list.findViewById(tabs[i]));
			Host.settle(list, 100);
			List<String> shown = Host.visibleTexts(list);
			for (String team : new String[] { "Arsenal", "Roma", "Leeds", "Betis" }) {
				assertEquals(team + " " + shown, rows[i].contains(team) ? 1 : 0, shown.stream().filter(t -> t.startsWith(team)).count());
			}
		}

		// The refreshed reply empties the finished tab, renames Leeds on the live tab and adds a
		// second La Liga match, Sevilla - Cadiz, to the upcoming tab.
		server.reply("PRX 88 /apis/football/getmatches", "{\"data\":{\"content\":[[],[" + tournament("7", "Premier League",
				match("m2", 0, "61'", "Leeds United", "Fulham", 1, 1)) + "],[" + tournament("9", "La Liga", match("m3", -1, "20:00",
				"Betis", "Girona", 0, 0), match("m4", -1, "22:00", "Sevilla", "Cadiz", 0, 0)) + "]]}}");
		Host.tap(list.refreshButton);
		Host.settle(list, 1000);
		// One request from opening the list and one from the refresh.
		assertEquals(2, server.getRequests().stream().filter(r -> r.body.contains("getmatches")).count());
		assertEquals("Upcoming (2)", text(list, R.id.football_tab_upcoming));
		texts = Host.visibleTexts(list).toString().replace('\u00a0', ' ');
		// The renamed team proves that the rows were rebuilt from the new reply.
		assertTrue(texts, texts.contains("Leeds United  1  -  1  Fulham"));
	}

	@Test
	public void anUpcomingMatchShowsItsMarketsAndABetOnOneIsPlaced() throws Exception {
		MatchBetActivity bet = betScreen("1.95");
		JSONObject query = new JSONObject(server.lastRequest("PRX", 88).body).getJSONObject("query");
		// The markets request carries the match id and the La Liga tournament id of the row that
		// was tapped.
		assertEquals("m3 9", query.getString("matchid") + " " + query.getString("id_giaidau"));
		List<String> texts = Host.visibleTexts(bet);
		// 10000 is the over/under market's `minbet`.
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Betis - Girona", "La Liga", "Over/under", "Over", "1.95",
				MoneyFormatter.format(10000))));

		((EditText) bet.findViewById(R.id.football_bet_amount)).setText("20000");
		// The amount times the odds: 20000 × 1.95 = 39000, shown as "39.000".
		assertEquals("39.000", text(bet, R.id.football_bet_total));
		server.reply("PRX 88 /apis/football/bet", "{\"data\":{\"content\":{\"error_code\":0,\"msg\":\"Your bet is placed\"}}}");
		assertTrue(Host.clickText(bet, bet.getString(R.string.general_confirm)));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(bet).contains("Your bet is placed"), 3000));
		query = new JSONObject(server.lastRequest("PRX", 88).body).getJSONObject("query");
		assertEquals("/apis/football/bet", new JSONObject(server.lastRequest("PRX", 88).body).getString("path"));
		// `t1` and `TAIXIU` are the Over ratio's id and its market's id from `MARKETS`; `m7` and
		// `alice` are the logged-in user.
		assertEquals("m7 alice m3 TAIXIU t1 a 20000", query.getString("id_user") + " " + query.getString("username") + " "
				+ query.getString("matchid") + " " + query.getString("betid") + " " + query.getString("id_cua") + " "
				+ query.getString("choice") + " " + query.getLong("money"));
		assertEquals(105000, app.getCurrentUser().money);
		assertTrue(Host.clickText(bet, bet.getString(R.string.general_close)));
		// Closing the result dialog also finishes the bet screen.
		assertTrue(bet.isFinishing());
	}

	@Test
	public void anExactScoreOddsOpensItsBet() throws Exception {
		MatchBetActivity bet = betScreen("6.5");
		List<String> texts = Host.visibleTexts(bet);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Exact score", "1-1", "6.5")));
	}

	@Test
	public void aBetBelowTheMinimumIsRefusedAndOneAboveTheBalanceIsNotTyped() throws Exception {
		final MatchBetActivity bet = betScreen("1.95");
		EditText amount = (EditText) bet.findViewById(R.id.football_bet_amount);
		// 5000 is enough for the other markets but below this market's own minimum of 10000.
		amount.setText("5000");
		assertTrue(Host.clickText(bet, bet.getString(R.string.general_confirm)));
		String refused = bet.getString(R.string.football_alert_bet_money_less_than_min, MoneyFormatter.format(10000));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(bet).contains(refused), 2000));
		// The path's closing quote keeps `getbets` from matching, so only a bet request would be
		// found.
		assertNull(server.getRequests().stream().filter(r -> r.body.contains("/apis/football/bet\"")).findFirst().orElse(null));

		amount.setText("13000");
		// The added digit would make 130000; the field keeps 13000 and shows the over-maximum
		// alert instead.
		amount.append("0");
		assertEquals("13000", amount.getText().toString());
		String over = bet.getString(R.string.football_alert_bet_money_more_than_max);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(bet).contains(over), 2000));
	}

	@Test
	public void theBetHistoryShowsWaitingAndSettledBets() throws Exception {
		FootballActivity list = matchList();
		// Two lists: bets still waiting first, then settled ones.
		server.reply("PRX 88 /apis/football/gethistory", "{\"data\":{\"content\":[[{\"bet_info\":\"Betis - Girona: Over 2.5\",\"bet_state\":\"20.000\"}],"
				+ "[{\"bet_info\":\"Leeds - Fulham: Draw\",\"bet_state\":\"Won 62.000\"}]]}}");
		Host.tap(list.statisticButton);
		Activity history = Host.settle(list, 1000);
		assertEquals(StatisticActivity.class, history.getClass());
		// The history request is made for the logged-in user's id.
		assertEquals("m7", new JSONObject(server.lastRequest("PRX", 88).body).getJSONObject("query").getString("id_user"));
		List<String> texts = Host.visibleTexts(history);
		// The first tab shows only waiting bets.
		assertTrue(texts.toString(), texts.contains("Betis - Girona: Over 2.5") && !texts.contains("Leeds - Fulham: Draw"));
		Host.tap(history.findViewById(R.id.football_statistic_second_tab));
		Host.settle(history, 100);
		texts = Host.visibleTexts(history);
		// The second tab shows only settled bets, so the waiting one is gone.
		assertTrue(texts.toString(), texts.contains("Won 62.000") && !texts.contains("Betis - Girona: Over 2.5"));
	}
}
