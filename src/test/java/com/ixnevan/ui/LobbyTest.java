/*
 * Drives the game lobby end to end against a stub GameServer. A helper logs in to the home screen,
 * queues replies for the tile's game list (HME 1), for CRT 2 and for the table list (SBI 1), taps
 * a tile, and opens the lobby from the intent the home screen records. Rows and started screens
 * are filled on the connection's thread, so those checks poll with Host.waitFor. Table rows are
 * read back as lists of visible texts and compared as the string form of nested lists. The
 * lobbyController field keeps the controller of the last lobby opened, so a test can drive its
 * lifecycle and reopen it with the same intent.
 */
package com.ixnevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.PhomTableData;
import com.ixnevan.games.songbai.PhomActivity;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.stub.GameServer;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The lobby of a game: from the home screen's tile, its tables, filtering them, joining one. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
	/** Phom tables as SBI 1 lists them: [id, players, -, bet, -, locked, money needed]. */
	private static final String TABLES = "{\"ok\":[[\"t1\",2,0,\"1K\",0,false,\"10K\"],[\"t2\",0,0,\"1K\",0,false,\"10K\"],"
			+ "[\"t3\",4,0,\"5K\",0,true,\"50K\"]]}";
	/** A Phom table as SBI 2 gives it on joining: bob sits at it, the user watches. */
	private static final String PHOM_TABLE = "{\"ok\":[0,20,null,[[\"bob\",5000,false,0,1,\"\",[],[],[],\"{}\"]],null,-1,4,1000]}";

	private GameServer server;
	/**
	 * Set by open() and pointing only at the most recently opened lobby; tests that pause, stop or
	 * destroy the lobby go through it.
	 */
	private ActivityController<LobbyActivity_v2> lobbyController;

	@Before
	public void startServer() throws Exception {
		// Each test gets its own server, which stopServer leaves afterwards.
		server = Host.startServerInEnglish();
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
	}

	/** The launcher logs the device's account in and opens the home screen with the server's game list. */
	private Activity home() throws Exception {
		// Tile order matters: lobby() taps the first tile icon, which is SONGBAI here.
		return home("[[\"SONGBAI\",\"Song bai\"],[\"LEADERBOARD\",\"Leaders\"]]");
	}

	/** The home screen with these tiles ([code, name] pairs). */
	private Activity home(String tiles) throws Exception {
		return Host.logInToHome(server, tiles);
	}

	/** Clicks the home screen's Song bai tile: its games are Phom and Tien len, on this server. */
	private LobbyActivity_v2 lobby(String tables) throws Exception {
		return lobby("[[\"PHOM\",\"Phom\"],[\"TIENLEN_NAM\",\"Tien len\"]]", tables);
	}

	/** Clicks the home screen's Song bai tile: the server gives its games ([code, name] pairs), on this server. */
	private LobbyActivity_v2 lobby(String games, String tables) throws Exception {
		Activity home = home();
		// Replies are queued before the tap so they are ready whenever the tile and the lobby send
		// their requests.
		server.reply("HME 1", "{\"ok\":[" + games + "]}");
		server.reply("CRT 2", "{\"ok\":[]}");
		server.reply("SBI 1", tables);
		// Tile icons are gathered by id in tree order from the decor view, so index 0 is the first
		// tile.
		Host.tap(views(home.getWindow().getDecorView(), R.id.homegalleryitem_icon).get(0));
		// Under Robolectric the tap only records the intent; open() then builds the lobby activity
		// from it.
		Intent intent = started(home);
		assertEquals(LobbyActivity_v2.class.getName(), intent.getComponent().getClassName());
		return open(intent);
	}

	/** Opens the lobby with this intent and waits for its tables. */
	private LobbyActivity_v2 open(Intent intent) throws Exception {
		// setup() takes the lobby through create, start and resume before the loading view is
		// checked.
		lobbyController = Robolectric.buildActivity(LobbyActivity_v2.class, intent).setup();
		final LobbyActivity_v2 front = lobbyController.get();
		// The loading view turning GONE marks the table list as arrived; the test fails if it is
		// still shown after 2000 ms.
		assertTrue(Host.waitFor(() -> front.findViewById(R.id.lobby_loading).getVisibility() == View.GONE, 2000));
		return front;
	}

	private static List<View> views(View root, int id) {
		// Depth first with the parent before its children, so indexes follow tree order; the root
		// itself counts if its id matches.
		List<View> found = new ArrayList<View>();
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

	private static void texts(View view, List<String> texts) {
		// Only visible views are read, and a hidden group's children are skipped entirely, so
		// hidden tables leave no text behind.
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** The texts of each row of tables, in order: seats taken and bet of each table. */
	private static List<List<String>> rows(Activity lobby) {
		List<List<String>> rows = new ArrayList<List<String>>();
		ViewGroup list = (ViewGroup) lobby.findViewById(R.id.scroll_list_table);
		for (int i = 0; i < list.getChildCount(); i++) {
			// Only ViewGroup children of the list count as rows; any other view in it is skipped.
			if (list.getChildAt(i) instanceof ViewGroup) {
				List<String> row = new ArrayList<String>();
				texts(list.getChildAt(i), row);
				rows.add(row);
			}
		}
		return rows;
	}

	/** The lobby's table at this place in the list, once it is shown. */
	private static View table(final Activity lobby, final int index) throws Exception {
		// The index counts bg_table views across all rows, so the wait lets enough rows be built
		// first.
		assertTrue(Host.waitFor(() -> views(lobby.findViewById(R.id.scroll_list_table), R.id.bg_table).size() > index, 3000));
		// The parent of the background view is the view that gets tapped.
		return (View) views(lobby.findViewById(R.id.scroll_list_table), R.id.bg_table).get(index).getParent();
	}

	/** Waits for the lobby to show these rows (the rows are built on the connection's thread). */
	private static void assertRows(final Activity lobby, final String expected) throws Exception {
		// The wait's result is not checked; if the strings still differ, assertEquals below
		// reports both of them.
		Host.waitFor(() -> rows(lobby).toString().equals(expected), 3000);
		assertEquals(expected, rows(lobby).toString());
	}

	/** The screen the activity starts next, once it does. */
	private static Intent started(final Activity activity) throws Exception {
		// peek leaves the intent queued; getNext then removes it, so a later call waits for the
		// next started screen.
		assertTrue(Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 3000));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void theSongBaiTileOpensTheLobbyOfItsFirstGameWithItsRuleTabs() throws Exception {
		LobbyActivity_v2 lobby = lobby(TABLES);
		// The home screen asks with the tile's code, and CRT 2 is sent with the code of the first
		// game listed.
		assertEquals("[\"SONGBAI\"]", server.lastRequest("HME", 1).body);
		assertEquals("[\"PHOM\"]", server.lastRequest("CRT", 2).body);
		// The lobby is given the first game of the server's list, PHOM; its name goes on the main
		// tab and the second game's name on rule1.
		ActivityEntry game = (ActivityEntry) lobby.getIntent().getSerializableExtra("com.iwin.homegalleryitem.id");
		assertEquals("PHOM", game.getTitle());
		assertEquals("Phom", ((TextView) lobby.findViewById(R.id.main_rule)).getText().toString());
		assertEquals("Tien len", ((TextView) lobby.findViewById(R.id.rule1)).getText().toString());
		assertTrue(lobby.findViewById(R.id.main_rule).isSelected());
	}

	@Test
	public void theEventTileListsItsGamesFromTheServerAndOpensTheLobbyOfTheFirst() throws Exception {
		Activity home = home("[[\"SONGBAI\",\"Song bai\"],[\"EVENT\",\"Su kien\"]]");
		// For the EVENT tile the server's games are Phom and Poker, so rule1 shows Poker.
		server.reply("HME 1", "{\"ok\":[[[\"PHOM\",\"Phom\"],[\"POKER\",\"Poker\"]]]}");
		server.reply("CRT 2", "{\"ok\":[]}");
		server.reply("SBI 1", TABLES);
		// Index 1 is EVENT, the second tile of this home screen.
		Host.tap(views(home.getWindow().getDecorView(), R.id.homegalleryitem_icon).get(1));
		LobbyActivity_v2 lobby = open(started(home));
		assertEquals("[\"EVENT\"]", server.lastRequest("HME", 1).body);
		assertEquals("PHOM", ((ActivityEntry) lobby.getIntent().getSerializableExtra("com.iwin.homegalleryitem.id")).getTitle());
		assertEquals("Poker", ((TextView) lobby.findViewById(R.id.rule1)).getText().toString());
	}

	@Test
	public void aTileWhoseGameTheServerCannotGiveShowsItsMessage() throws Exception {
		final Activity home = home();
		// An error reply keeps the user on home: its msg is shown, CRT 2 is never sent and no
		// screen starts.
		server.reply("HME 1", "{\"error_code\":5,\"msg\":\"The game is closed for upkeep\"}");
		Host.tap(views(home.getWindow().getDecorView(), R.id.homegalleryitem_icon).get(0));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(home).contains("The game is closed for upkeep"), 3000));
		assertNull(server.lastRequest("CRT", 2));
		assertNull(shadowOf(home).peekNextStartedActivity());
	}

	@Test
	public void theTablesAreListedInRowsByBetLevel() throws Exception {
		LobbyActivity_v2 lobby = lobby(TABLES);
		// The list request is the game code followed by two nulls. Worked through TABLES: t1 and
		// t2 both bet 1K and share a row, while t3 alone makes the 5K row, each PHOM table showing
		// a seat count of 4.
		assertEquals("[\"PHOM\",null,null]", server.lastRequest("SBI", 1).body);
		// the tables of a row alternate between its two lines; an odd row shows its last table again
		assertRows(lobby, "[[2/4, 1K, 0/4, 1K], [4/4, 5K, 4/4, 5K]]");
		// The third lock_state in tree order belongs to t3, the first entry of the 5K row and the
		// only table whose locked field is true.
		assertEquals(View.VISIBLE, views(lobby.findViewById(R.id.scroll_list_table), R.id.lock_state).get(2).getVisibility());
	}

	@Test
	public void clickingATableJoinsItAndStartsTheGamesScreenWithTheTable() throws Exception {
		LobbyActivity_v2 lobby = lobby(TABLES);
		server.reply("SBI 2", PHOM_TABLE);
		// Index 0 is t1, so the join request names t1, followed by -1 and 0.
		Host.tap(table(lobby, 0));
		Intent game = started(lobby);
		assertEquals("[\"PHOM\",null,null,\"t1\",-1,0]", server.lastRequest("SBI", 2).body);
		assertEquals(PhomActivity.class.getName(), game.getComponent().getClassName());
		// The game screen gets a PhomTableData built from the SBI 2 reply: tableId holds the game
		// code, tableName the table, players the seated list, and tableMoney the 1000 at the end
		// of PHOM_TABLE.
		GameData table = (GameData) game.getSerializableExtra("com.iwin.games.data.tabledata.id");
		assertEquals(PhomTableData.class, table.getClass());
		assertEquals("PHOM", table.tableId);
		assertEquals("t1", table.tableName);
		assertEquals("bob", table.players[0].userName);
		assertEquals(1000, table.tableMoney);
	}

	@Test
	public void playNowAsksForATableAndJoinsTheOneTheServerGives() throws Exception {
		LobbyActivity_v2 lobby = lobby(TABLES);
		// Play now first sends GME 1 with the game code and the user name; the first element of
		// the reply, t7, is the table then joined.
		server.reply("GME 1", "{\"ok\":[\"t7\",3,0,\"PHOM\"]}");
		server.reply("SBI 2", PHOM_TABLE);
		Host.tap(lobby.findViewById(R.id.btn_playnow));
		Intent game = started(lobby);
		assertEquals("[\"PHOM\",\"alice\"]", server.lastRequest("GME", 1).body);
		// The join is the same as for a tapped table except that it names t7 and ends in 2 instead
		// of 0.
		assertEquals("[\"PHOM\",null,null,\"t7\",-1,2]", server.lastRequest("SBI", 2).body);
		assertEquals(PhomActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("t7", ((GameData) game.getSerializableExtra("com.iwin.games.data.tabledata.id")).tableName);
	}

	@Test
	public void aTableTheServerRefusesShowsItsMessageAndOpensNothing() throws Exception {
		LobbyActivity_v2 lobby = lobby(TABLES);
		server.reply("SBI 2", "{\"error_code\":3,\"msg\":\"The table is full\"}");
		// Index 2 is t3; the server's refusal message is shown and no game screen starts.
		Host.tap(table(lobby, 2));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(lobby).contains("The table is full"), 3000));
		assertNull(shadowOf(lobby).peekNextStartedActivity());
	}

	@Test
	public void createTableSaysItIsComingSoon() throws Exception {
		LobbyActivity_v2 lobby = lobby(TABLES);
		// No reply is queued for this button; the coming-soon text appears once the UI settles.
		Host.tap(lobby.findViewById(R.id.btn_create_table));
		Host.settle(lobby, 300);
		assertTrue(Host.visibleTexts(lobby).contains(lobby.getString(R.string.general_coming_soon)));
	}

	@Test
	public void anotherRuleTabAfterConfirmingListsThatGamesTables() throws Exception {
		LobbyActivity_v2 lobby = lobby(TABLES);
		server.reply("SBI 1", "{\"ok\":[[\"n1\",1,0,\"2K\",0,false,\"20K\"]]}");
		// Switching tabs asks first, and only after general_accept does the lobby ask for the
		// tables of TIENLEN_NAM.
		Host.tap(lobby.findViewById(R.id.rule1));
		Host.settle(lobby, 300);
		assertTrue(Host.clickText(lobby, lobby.getString(R.string.general_accept)));
		// The wait is on the body changing, because until the new request arrives the last SBI 1
		// is still the PHOM one.
		assertTrue(Host.waitFor(() -> server.lastRequest("SBI", 1).body.contains("TIENLEN_NAM"), 3000));
		assertEquals("[\"TIENLEN_NAM\"]", server.lastRequest("CRT", 2).body);
		// The single 2K table makes a row on its own and is shown twice.
		assertRows(lobby, "[[1/4, 2K, 1/4, 2K]]");
		assertTrue(lobby.findViewById(R.id.rule1).isSelected());
		assertFalse(lobby.findViewById(R.id.main_rule).isSelected());
	}

	@Test
	public void theFilterHidesEmptyTablesAndTheLobbyKeepsItForTheGame() throws Exception {
		String tables = "{\"ok\":[[\"a1\",2,0,\"1K\",0,false,\"10K\"],[\"a2\",0,0,\"1K\",0,false,\"10K\"],[\"a3\",4,0,\"1K\",0,false,\"10K\"],"
				+ "[\"a4\",1,0,\"1K\",0,false,\"10K\"],[\"a5\",0,0,\"1K\",0,false,\"10K\"],[\"a6\",3,0,\"1K\",0,false,\"10K\"],"
				+ "[\"b1\",1,0,\"5K\",0,false,\"50K\"],[\"b2\",0,0,\"5K\",0,false,\"50K\"],[\"b3\",4,0,\"5K\",0,false,\"50K\"],"
				+ "[\"b4\",2,0,\"5K\",0,false,\"50K\"]]}";
		LobbyActivity_v2 lobby = lobby(tables);
		// Before filtering, all six 1K tables and all four 5K tables show, empty ones included.
		assertRows(lobby, "[[2/4, 1K, 1/4, 1K, 0/4, 1K, 4/4, 1K, 3/4, 1K, 0/4, 1K], [1/4, 5K, 2/4, 5K, 4/4, 5K, 0/4, 5K]]");
		View filter = lobby.findViewById(R.id.btn_select_table);
		assertEquals(View.VISIBLE, filter.getVisibility());
		Host.tap(filter);
		// emptyTableFilter and filterPanel are lobby fields read directly; the panel is closed by
		// hand before the rows are read.
		View emptyTables = lobby.emptyTableFilter;
		assertTrue(emptyTables.isShown());
		assertEquals(lobby.getString(R.string.lobby_filter_table_empty), ((TextView) emptyTables.findViewById(R.id.lobby_filter_name)).getText());
		Host.tap(emptyTables);
		lobby.filterPanel.dismiss();
		// Worked: a2, a5 and b2 have 0 players and drop out, leaving four 1K tables and three 5K
		// tables, so the 5K row is padded to four entries.
		assertRows(lobby, "[[2/4, 1K, 1/4, 1K, 4/4, 1K, 3/4, 1K], [1/4, 5K, 2/4, 5K, 4/4, 5K, 2/4, 5K]]");

		Intent intent = lobby.getIntent();
		// The choice is stored per game in the filter_table_PHOM preferences, and false under this
		// key is the value found once empty tables are hidden.
		lobbyController.pause().stop().destroy();
		assertFalse(lobby.getSharedPreferences("filter_table_PHOM", 0).getBoolean("flag_filter_table_empty", true));
		// A new lobby opened with the same intent reads that preference back and shows the
		// filtered rows again.
		assertRows(open(intent), "[[2/4, 1K, 1/4, 1K, 4/4, 1K, 3/4, 1K], [1/4, 5K, 2/4, 5K, 4/4, 5K, 2/4, 5K]]");
	}

	@Test
	public void theFilterHidesTablesFullForTheGamesOwnSeatCount() throws Exception {
		String tables = "{\"ok\":[[\"x1\",5,0,\"1K\",0,false,\"10K\"],[\"x2\",4,0,\"1K\",0,false,\"10K\"],[\"x3\",5,0,\"1K\",0,false,\"10K\"],"
				+ "[\"x4\",4,0,\"1K\",0,false,\"10K\"],[\"x5\",3,0,\"1K\",0,false,\"10K\"],[\"x6\",5,0,\"1K\",0,false,\"10K\"],"
				+ "[\"y1\",5,0,\"5K\",0,false,\"50K\"],[\"y2\",4,0,\"5K\",0,false,\"50K\"],[\"y3\",2,0,\"5K\",0,false,\"50K\"],"
				+ "[\"y4\",5,0,\"5K\",0,false,\"50K\"]]}";
		// XAM tables show a seat count of 5, so for this game full means five players.
		LobbyActivity_v2 lobby = lobby("[[\"XAM\",\"Xam\"]]", tables);
		assertRows(lobby, "[[5/5, 1K, 5/5, 1K, 3/5, 1K, 4/5, 1K, 4/5, 1K, 5/5, 1K], [5/5, 5K, 2/5, 5K, 4/5, 5K, 5/5, 5K]]");
		Host.tap(lobby.findViewById(R.id.btn_select_table));
		Host.tap(lobby.fullTableFilter);
		lobby.filterPanel.dismiss();
		// Worked: x1, x3, x6, y1 and y4 have five players and drop out; the three 1K tables left
		// are padded to four entries, and the two 5K ones stay two.
		assertRows(lobby, "[[4/5, 1K, 3/5, 1K, 4/5, 1K, 3/5, 1K], [4/5, 5K, 2/5, 5K]]");
	}

	@Test
	public void theServersCashPushIsTheBalanceTheLobbyShowsAndBuyingAsksForItAgain() throws Exception {
		final LobbyActivity_v2 lobby = lobby(TABLES);
		final TextView chips = (TextView) lobby.findViewById(R.id.cashinfo).findViewById(R.id.chipcount);
		// The chip count starts at 125000, formatted by MoneyFormatter.
		assertEquals(MoneyFormatter.format(125000), chips.getText().toString());
		// The SBI 7 push carries the new balance as its last element; the user's money is updated
		// off the main thread, hence the wait.
		server.push("SBI", 7, "[1,\"alice\",0,0,250000]");
		assertTrue(Host.waitFor(() -> lobby.app.getCurrentUser().money == 250000, 3000));

		// the cash panel opens the buy-chips screens; back from them, the lobby shows the balance
		Host.tap(lobby.findViewById(R.id.cashinfo));
		Intent buy = started(lobby);
		assertEquals(BuyChipSelectCardProviderActivity.class.getName(), buy.getComponent().getClassName());
		// The lobby is paused and stopped before the result is delivered, then restarted, as
		// happens around a started screen; the chip text shows the pushed 250000 on the way back.
		lobbyController.pause().stop();
		shadowOf(lobby).receiveResult(buy, Activity.RESULT_CANCELED, null);
		lobbyController.restart().start().resume();
		assertEquals(MoneyFormatter.format(250000), chips.getText().toString());

		// after buying, the lobby asks the server for the balance
		server.reply("MWE 0", "{\"ok\":[300000]}");
		Host.tap(lobby.findViewById(R.id.cashinfo));
		buy = started(lobby);
		shadowOf(lobby).receiveResult(buy, Activity.RESULT_OK, new Intent());
		assertTrue(Host.waitFor(() -> chips.getText().toString().equals(MoneyFormatter.format(300000)), 3000));
		assertEquals("[]", server.lastRequest("MWE", 0).body);
	}

	@Test
	public void aGameOfSeatsListsItsTablesByBetAndTheFilterKeepsTheChosenSeats() throws Exception {
		// This game's tables have a different shape, [id, stake, label, [players, seats]]; rows
		// show the numeric stake with a $ sign, not the label.
		String tables = "{\"ok\":[[\"a1\",100,\"1K\",[2,5]],[\"a2\",100,\"1K\",[0,9]],[\"a3\",100,\"1K\",[9,9]],[\"a4\",100,\"1K\",[1,9]],"
				+ "[\"a5\",100,\"1K\",[3,5]],[\"b1\",500,\"5K\",[4,9]],[\"b2\",500,\"5K\",[0,5]],[\"b3\",500,\"5K\",[5,5]],"
				+ "[\"b4\",500,\"5K\",[2,9]],[\"b5\",500,\"5K\",[0,9]]]}";
		LobbyActivity_v2 lobby = lobby("[[\"CHUONG\",\"Chuong\"]]", tables);
		assertEquals("[\"CHUONG\",null,null]", server.lastRequest("SBI", 1).body);
		// Each stake has five tables, an odd count, so each row is padded to six entries.
		assertRows(lobby, "[[2/5, 100 $, 1/9, 100 $, 0/9, 100 $, 9/9, 100 $, 3/5, 100 $, 0/9, 100 $], "
				+ "[4/9, 500 $, 2/9, 500 $, 0/5, 500 $, 5/5, 500 $, 0/9, 500 $, 0/5, 500 $]]");
		Host.tap(lobby.findViewById(R.id.btn_select_table));
		assertTrue(lobby.seatFilter.isShown());
		// seat_9 keeps only tables with nine seats: a2, a3 and a4 at 100, and b1, b4 and b5 at
		// 500, three in each row, so each row is padded to four entries.
		Host.tap(lobby.seatFilter.findViewById(R.id.seat_9));
		lobby.filterPanel.dismiss();
		assertRows(lobby, "[[9/9, 100 $, 0/9, 100 $, 1/9, 100 $, 0/9, 100 $], [4/9, 500 $, 0/9, 500 $, 2/9, 500 $, 0/9, 500 $]]");

		// Chương's join reply names no stake: the table plays for the stake of the row pressed
		server.reply("SBI 2", "{\"ok\":[0,0,0,[false,0,0,5000,2,\"\",[],[],\"{}\"],[[\"bob\",false,0,0,8000,1,\"\",[],\"{}\"]],\"bob\",5,76]}");
		// After filtering, the first row holds four entries, so index 4 is the first table of the
		// 500 row; the join names b1.
		Host.tap(table(lobby, 4));
		Intent game = started(lobby);
		assertEquals("[\"CHUONG\",null,null,\"b1\",-1,0]", server.lastRequest("SBI", 2).body);
		assertEquals(500, ((GameData) game.getSerializableExtra("com.iwin.games.data.tabledata.id")).tableMoney);
	}
}
