/*
 * Drives the leaderboard screens against a stub GameServer. Each test queues canned replies keyed
 * by request name, opens the board, then polls for texts, because the replies are handled off the
 * main thread. The session and user are set directly on the application before each test, so no
 * login exchange takes place. One request lists the categories; tapping a category opens a second
 * screen that loads each tag's entries by that tag's url.
 */
package com.ixnevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.ixnevan.Host;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.stub.GameServer;
import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The leaderboard from the home screen's LEADERBOARD item: its categories, then a category's tags and entries. */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardActivityTest {
	private static final String CATEGORIES = "PRX 88 /apis/leaderboard/listcates";
	private GameServer server;

	@Before
	public void logIn() throws Exception {
		// With this start and connect, the category request's query carries lang vn, as checked in
		// the first test.
		server = Host.startServer(0);
		Host.connect(server);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		app.setSession("session-7");
		app.setUser(new ExpiringItem("alice", 125000, ""));
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
	}

	private static boolean shows(final Activity screen, final String... texts) throws Exception {
		// Polls for up to 3000 ms until every given text is visible at the same time, and returns
		// false on timeout.
		return Host.waitFor(() -> Host.visibleTexts(screen).containsAll(Arrays.asList(texts)), 3000);
	}

	/** As HomeActivity's gallery item opens it. */
	private static LeaderBoardActivity open() {
		return Host.start(LeaderBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(), LeaderBoardActivity.class));
	}

	@Test
	public void aCategoryShowsItsFirstTagsEntriesAndAnotherTagItsOwn() throws Exception {
		server.reply(CATEGORIES, "{\"data\":{\"content\":{\"title\":\"Leaders\",\"cates\":[{\"cid\":\"7\",\"catename\":\"Richest\",\"tags\":["
				+ "{\"title\":\"This week\",\"url\":\"/apis/leaderboard/top?t=week\"},{\"title\":\"All time\",\"url\":\"/apis/leaderboard/top?t=all\"}]}]}}}");
		server.reply("PRX 88 /apis/leaderboard/top?t=week", "{\"data\":{\"content\":[{\"username\":\"bob\",\"ncoin\":900000,\"avatar\":\"\"},"
				+ "{\"username\":\"carol\",\"ncoin\":800000,\"avatar\":\"\"}]}}");
		server.reply("PRX 88 /apis/leaderboard/top?t=all", "{\"data\":{\"content\":[]}}");
		LeaderBoardActivity board = open();
		assertTrue(shows(board, "Leaders", "Richest"));
		// The last PRX 88 request at this point is the category list, because no tag has been
		// loaded yet.
		JSONObject query = new JSONObject(server.lastRequest("PRX", 88).body).getJSONObject("query");
		assertEquals("vn", query.getString("lang"));

		ListView categories = (ListView) board.findViewById(R.id.list);
		Host.tap(categories.getChildAt(0));
		// Tapping a row starts LeaderboardCateActivity, and settle returns the screen in front
		// after 300 ms.
		final Activity category = Host.settle(board, 300);
		assertEquals(LeaderboardCateActivity.class, category.getClass());
		// The first tag loads without a tap: both of its entries show, with coins formatted by
		// MoneyFormatter.
		assertTrue(shows(category, "Richest", "This week", "All time", "bob", MoneyFormatter.format(900000), "carol"));

		assertTrue(Host.clickText(category, "All time"));
		// An empty content array gives the loadnone text and also clears the entries of the tag
		// shown before.
		assertTrue(shows(category, category.getString(R.string.leaderboard_loadnone)));
		assertTrue(!Host.visibleTexts(category).contains("bob"));
		// The tag's url reaches the server as the path field of the request body.
		assertEquals("/apis/leaderboard/top?t=all", new JSONObject(server.lastRequest("PRX", 88).body).getString("path"));
	}

	@Test
	public void noCategoriesOrAFailedLoadSaySo() throws Exception {
		server.reply(CATEGORIES, "{\"data\":{\"content\":{\"title\":\"Leaders\",\"cates\":[]}}}");
		LeaderBoardActivity board = open();
		assertTrue(shows(board, board.getString(R.string.leaderboard_loadnone)));

		// A reply with error_code and no data gives loaderror rather than loadnone; the server's
		// msg is not checked here.
		server.reply(CATEGORIES, "{\"error_code\":5,\"msg\":\"Leaderboard closed\"}");
		board = open();
		assertTrue(shows(board, board.getString(R.string.leaderboard_loaderror)));
	}
}
