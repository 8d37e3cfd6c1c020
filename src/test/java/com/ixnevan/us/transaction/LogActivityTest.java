/*
 * Robolectric tests of the transaction log against a stub server. Setup connects, sets a session
 * and the user alice, and each test queues replies to the transactions command. queries() reads
 * back what the app sent, so the tests can check the start, count and type of every page request
 * alongside what the list shows. The last step feeds a reply bound to the adapter from before the
 * filter change and checks that the list still holds only the filtered entry.
 */
package com.ixnevan.us.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixnevan.Host;
import com.ixnevan.net.Packet;
import com.ixnevan.net2.JsonObjectPacket;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The transaction log as the out-game menu opens it: pages of entries as the list reaches its end, and the type filter. */
@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {
	/**
	 * The code, number and path the stub server keys these replies by; queries() matches the same
	 * code and number.
	 */
	private static final String TRANSACTIONS = "PRX 88 /apis/profile/transactions";
	private GameServer server;

	@Before
	public void logIn() throws Exception {
		server = Host.startServer(0);
		Host.connect(server);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		app.setSession("session-7");
		// The username here is what every transactions query must carry.
		app.setUser(new ExpiringItem("alice", 125000, ""));
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
	}

	/**
	 * Builds a reply holding one entry per index from first to last, each named action plus its
	 * index with status 0; ("Deposit", 1, 11) gives 11 entries, Deposit 1 to Deposit 11.
	 */
	private static String entries(String action, int first, int last) {
		StringBuilder data = new StringBuilder("{\"data\":{\"content\":[");
		for (int i = first; i <= last; i++) {
			data.append(i > first ? "," : "").append("{\"time\":\"2014-01-0").append(i % 10).append("\",\"action\":\"").append(action)
					.append(' ').append(i).append("\",\"status\":0,\"status_name\":\"Done\"}");
		}
		return data.append("]}}").toString();
	}

	/** The query of each transactions request the app sent. */
	private List<JSONObject> queries() throws Exception {
		List<JSONObject> queries = new ArrayList<JSONObject>();
		for (GameServer.Request request : server.getRequests()) {
			if (request.code.equals("PRX") && request.command == 88) {
				queries.add(new JSONObject(request.body).getJSONObject("query"));
			}
		}
		return queries;
	}

	private static boolean shows(final Activity screen, final String... texts) throws Exception {
		// Waits up to 3000 ms until every given text is visible at once.
		return Host.waitFor(() -> Host.visibleTexts(screen).containsAll(Arrays.asList(texts)), 3000);
	}

	@Test
	public void theLogLoadsThePagesInTurnAndTheFilterStartsOver() throws Exception {
		server.reply(TRANSACTIONS, entries("Deposit", 1, 11));
		final LogActivity log = Host.start(LogActivity.class, new Intent(RuntimeEnvironment.getApplication(), LogActivity.class));
		assertTrue(shows(log, "Deposit 1", "Done"));
		JSONObject first = queries().get(0);
		assertEquals("alice", first.getString("username"));
		assertEquals("ALL", first.getString("type"));
		assertEquals(0, first.getInt("start"));
		assertEquals(11, first.getInt("number"));
		// 11 entries were asked for and returned, but the list holds 10.
		assertEquals(10, log.adapter.getCount());

		server.reply(TRANSACTIONS, entries("Deposit", 11, 12));
		AmazingListView list = (AmazingListView) log.findViewById(R.id.log_list);
		// Scrolling to the last loaded row triggers the next page.
		list.setSelection(9);
		assertTrue(Host.waitFor(() -> log.adapter.getCount() == 12, 3000));
		assertEquals("the second page", 1, queries().get(1).getInt("start"));
		list.setSelection(11);
		assertTrue(shows(log, "Deposit 12"));
		Host.settle(log, 300);
		// After entry 12 is shown and 300 ms pass, no third request has been sent.
		assertEquals("no more pages", 2, queries().size());

		// Built on the adapter before the filter changes, standing in for a request already sent.
		LogCallback earlier = new LogCallback(log.adapter);
		server.reply(TRANSACTIONS, entries("Withdrawal", 1, 1));
		Host.tap(log.findViewById(R.id.log_menu_btn));
		assertTrue(Host.clickInPopup(log.getString(R.string.log_type_cash_out)));
		assertTrue(shows(log, "Withdrawal 1"));
		assertFalse(Host.visibleTexts(log).contains("Deposit 1"));
		JSONObject filtered = queries().get(2);
		assertEquals("CASH_OUT", filtered.getString("type"));
		assertEquals(0, filtered.getInt("start"));

		// the reply to a page asked for before the filter changed
		earlier.onResponse(new JsonObjectPacket(new Packet((byte) 0, (byte) 0, new byte[0], (byte) 88, 0, entries("Deposit", 1, 2).getBytes("UTF-8"))));
		Host.settle(log, 300);
		// The stale two-entry reply leaves the list at the single filtered entry.
		assertEquals(1, log.adapter.getCount());
	}
}
