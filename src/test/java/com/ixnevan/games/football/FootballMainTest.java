/*
 * Drives the football activities under Robolectric against a scripted game server, with a session,
 * a user holding 125000 and a mark id set up directly instead of through a login. Each server call
 * goes as EUR 100 with a JSON body whose "function" names the call, and replies are queued per
 * function. mainScreen queues the match list and starts the main screen. betScreen goes from there
 * to a match's bet screen, and betOnOver places an over/under bet on it. Each test checks the
 * texts shown, the JSON bodies the server recorded and that the loading dialogs close.
 */
package com.ixnevan.games.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The older football screens, started as nothing in the program opens them: matches by day, a match's events, a bet, the history. */
@RunWith(RobolectricTestRunner.class)
public class FootballMainTest {
	private GameServer server;
	private MyApplication app;

	@Before
	public void connect() throws Exception {
		server = Host.startServer(0);
		// The session and user are set by hand after connecting. The mark id "m7" is what the bet
		// and history requests send as id_user.
		app = (MyApplication) RuntimeEnvironment.getApplication();
		Host.connect(server);
		app.setSession("session-7");
		// 125000 is the starting money: a placed bet must lower it, and a refused bet must leave
		// it as it is.
		app.setUser(new ExpiringItem("alice", 125000, ""));
		app.setMarkId("m7");
	}

	@After
	public void disconnect() throws Exception {
		Host.leave(server);
	}

	/**
	 * Builds one match object. Status 3 with a result is a finished match and status 1 with an
	 * empty result is one to come. Team codes are the lower-cased names, the same values the
	 * events reply below uses for its clubs.
	 */
	private static String match(String id, int status, long date, String team1, String team2, String result) {
		return "{\"id\":\"" + id + "\",\"result\":\"" + result + "\",\"tournament\":\"La Liga\",\"status\":" + status + ",\"date\":" + date
				+ ",\"nameTeam1\":\"" + team1 + "\",\"nameTeam2\":\"" + team2 + "\",\"team1\":\"" + team1.toLowerCase() + "\",\"team2\":\""
				+ team2.toLowerCase() + "\",\"duyet\":1,\"on_game\":\"90'\"}";
	}

	/** Clicks the visible list row that shows this text, as a finger on it does. */
	private static void clickRow(Activity activity, String text) {
		// Fails with the text as message when no visible row shows it, so a missing row is
		// reported by name.
		View row = row(activity.getWindow().getDecorView(), text);
		assertTrue(text, row != null && Host.tap(row));
	}

	/**
	 * Returns the parent of the first visible TextView whose text is exactly this string. A view
	 * that is not VISIBLE stops the search below it, so rows on hidden tabs are skipped. The loop
	 * condition also checks for ViewGroup, so a leaf ends the loop at once.
	 */
	private static View row(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (View) view.getParent();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = row(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The main screen with today's finished match, today's and tomorrow's matches to come. */
	private FootballMainActivity mainScreen() throws Exception {
		// Floors the current time to a whole day in seconds, then subtracts 25200 seconds.
		long today = (System.currentTimeMillis() / 1000L / 86400L) * 86400L - 25200L;
		// Two matches fall on today, at +3600 and +7200 seconds. The third at +90000 is over a day
		// later, so it belongs to tomorrow.
		server.reply("EUR 100 getMatchByTournament", "{\"data\":{\"res\":[" + match("1", 3, today + 3600, "Sevilla", "Cadiz", "2 - 1") + ","
				+ match("2", 1, today + 7200, "Betis", "Girona", "") + "," + match("3", 1, today + 90000, "Celta", "Eibar", "") + "]}}");
		// The reply is queued before the start because the main screen asks for the list as it
		// opens.
		FootballMainActivity main = (FootballMainActivity) Host.settle(Host.start(FootballMainActivity.class, new Intent()), 500);
		JSONObject body = new JSONObject(server.lastRequest("EUR", 100).body);
		// The list is asked for from 259200 seconds, three days, before today.
		assertEquals("getMatchByTournament 100 " + (today - 259200L), body.getString("function") + " " + body.getString("number") + " "
				+ body.getString("startDate"));
		return main;
	}

	/** Taps the row of Betis - Girona, a match to come, on the bet tab: its bet screen with the match's markets. */
	private FootballBetActivity betScreen(FootballMainActivity main) throws Exception {
		server.reply("EUR 100 getCuaNew", "{\"data\":{\"info\":{\"min\":1000,\"max\":50000,\"on_time\":\"20:00\",\"teamA\":\"Betis\",\"teamB\":\"Girona\"},"
				+ "\"res\":[{\"type\":1,\"name\":\"1X2\",\"id\":[\"w1\",\"w2\",\"w3\"],\"rate\":[\"2.4\",\"3.1\",\"2.9\"]},"
				+ "{\"type\":2,\"name\":\"Over/under 2.5\",\"id\":[\"o1\",\"o2\"],\"rate\":[\"1.9\",\"1.8\"]},"
				+ "{\"type\":4,\"name\":\"1-0\",\"id\":\"s1\",\"rate\":\"7\"},{\"type\":4,\"name\":\"0-0\",\"id\":\"s2\",\"rate\":\"9\"}]}}");
		// A match to come shows "?-?" between the teams in place of a result.
		clickRow(main, "Betis ?-? Girona");
		Activity bet = Host.settle(main, 1000);
		// The class check makes a tap that opened the wrong screen, or none, fail here and not in
		// a later cast.
		assertEquals(FootballBetActivity.class, bet.getClass());
		return (FootballBetActivity) bet;
	}

	/** The over/under row's bet button: the dialog's amount starts at the minimum, the slider adds steps of 500; OK gets this reply. */
	private void betOnOver(Activity bet, String reply) {
		ViewGroup rows = (ViewGroup) bet.findViewById(R.id.football_bet_layout_taixiu);
		// The second child of the over/under rows holds the bet button tapped here.
		Host.tap(rows.getChildAt(1).findViewById(R.id.football_bet_btn));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The slider is moved to 75 before OK, and the test below expects an amount of 2000.
		Host.slide((SeekBar) dialog.findViewById(R.id.dialogbuychipjoinroom_seekbar), 75);
		server.reply("EUR 100 insert_user_bet", reply);
		assertTrue(Host.clickText(bet, bet.getString(R.string.general_ok)));
	}

	@Test
	public void todaysRowsShowAndAMatchToComeTakesABet() throws Exception {
		final FootballMainActivity main = mainScreen();
		List<String> texts = Host.visibleTexts(main);
		// The default tab shows only today's matches, finished or not. Tomorrow's match is
		// missing.
		assertTrue(texts.toString(), texts.contains("Sevilla 2 - 1 Cadiz") && texts.contains("Betis ?-? Girona") && !texts.contains("Celta ?-? Eibar"));
		assertFalse(main.loadingDialog.isShowing());

		assertTrue(Host.clickText(main, main.getString(R.string.football_bet)));
		Host.settle(main, 100);
		texts = Host.visibleTexts(main);
		// The bet tab shows matches to come, tomorrow's too, and hides the finished one.
		assertTrue(texts.toString(), texts.contains("Celta ?-? Eibar") && !texts.contains("Sevilla 2 - 1 Cadiz"));
		final FootballBetActivity bet = betScreen(main);
		assertEquals("{\"function\":\"getCuaNew\",\"match_id\":\"2\"}", server.lastRequest("EUR", 100).body);
		texts = Host.visibleTexts(bet);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Betis - Girona", "20:00", "1X2", "Over/under 2.5", "1.8",
				bet.getString(R.string.football_bet_score_txt), "1-0", "9")));
		assertFalse(bet.loadingDialog.isShowing());

		betOnOver(bet, "{\"code\":0,\"msg\":\"Bet placed\"}");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(bet).contains("Bet placed"), 3000));
		JSONObject body = new JSONObject(server.lastRequest("EUR", 100).body);
		// The bet request carries the user's mark id, the request field 10, the over market's
		// first id and the amount 2000.
		assertEquals("insert_user_bet m7 10 o1 2000", body.getString("function") + " " + body.getString("id_user") + " "
				+ body.getString("dt_id") + " " + body.getString("id_match_cua") + " " + body.getString("num_coin"));
		// The placed bet lowers the money by 2000, from 125000 to 123000.
		assertEquals(123000, app.getCurrentUser().money);
	}

	@Test
	public void aRefusedBetShowsTheServersMessageAndTheScreenAnswersAgain() throws Exception {
		FootballMainActivity main = mainScreen();
		assertTrue(Host.clickText(main, main.getString(R.string.football_bet)));
		final FootballBetActivity bet = betScreen(main);
		betOnOver(bet, "{\"error_code\":3,\"msg\":\"Bets on this match are closed\"}");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(bet).contains("Bets on this match are closed"), 3000));
		// After a refusal the loading dialog is closed and the money is unchanged, so the screen
		// takes input again.
		assertFalse(bet.loadingDialog.isShowing());
		assertEquals(125000, app.getCurrentUser().money);
		assertTrue(Host.clickText(bet, bet.getString(R.string.general_close)));
		// After the error dialog is closed, the back button finishes the bet screen.
		Host.tap(bet.findViewById(R.id.football_bet_button_back));
		assertTrue(bet.isFinishing());
	}

	@Test
	public void aFinishedRowShowsTheMatchsEvents() throws Exception {
		FootballMainActivity main = mainScreen();
		server.reply("EUR 100 get_match_action_player", "{\"data\":{\"res\":{\"teamA\":\"Sevilla\",\"teamB\":\"Cadiz\",\"result\":\"2 - 1\","
				+ "\"on_time\":\"FT\",\"team\":[\"sevilla\",\"cadiz\"],\"value\":[{\"action\":2,\"club\":\"sevilla\",\"time\":\"12'\",\"name\":\"Navas\"},"
				+ "{\"action\":1,\"club\":\"cadiz\",\"time\":\"30'\",\"name\":\"Lozano\"}]}}}");
		clickRow(main, "Sevilla 2 - 1 Cadiz");
		final Activity detail = Host.settle(main, 1000);
		assertEquals(FootballDetailActivity.class, detail.getClass());
		// Tapping a finished row asks for that match's events by its id "1".
		assertEquals("{\"function\":\"get_match_action_player\",\"match_id\":\"1\"}", server.lastRequest("EUR", 100).body);
		List<String> texts = Host.visibleTexts(detail);
		// Each event shows its minute and player name, next to the score line and the match time.
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Sevilla 2 - 1 Cadiz", "FT", "12'", "Navas", "30'", "Lozano")));
		assertFalse(((FootballDetailActivity) detail).loadingDialog.isShowing());
	}

	@Test
	public void theHistoryListsTheBetsAndClosesItsLoadingDialog() throws Exception {
		FootballMainActivity main = mainScreen();
		server.reply("EUR 100 view_user_bet_by_tran_keo", "{\"data\":{\"res\":[{\"text\":\"Betis - Girona: Over\",\"info\":\"Won 3.800\",\"status\":2},"
				+ "{\"text\":\"Sevilla - Cadiz: 1-0\",\"info\":\"Lost 1.000\",\"status\":1}]}}");
		// The history is asked for with the user's mark id, and each entry shows its text and its
		// result line.
		assertTrue(Host.clickText(main, main.getString(R.string.football_my_bets)));
		final FootballStatisticActivity history = (FootballStatisticActivity) Host.settle(main, 1000);
		JSONObject body = new JSONObject(server.lastRequest("EUR", 100).body);
		assertEquals("m7", body.getString("id_user"));
		List<String> texts = Host.visibleTexts(history);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Betis - Girona: Over", "Won 3.800", "Sevilla - Cadiz: 1-0")));
		assertFalse(history.loadingDialog.isShowing());
	}
}
