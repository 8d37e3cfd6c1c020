/*
 * Connects ServerConnection over loopback to a GameServer started fresh for each test on a port
 * the OS picks. The host and port are stored in default preferences first, and setup then blocks
 * until the network notification reports code 0. One test sends requests through ApiClient and
 * ServerRequests and reads each outcome as a string from a queue filled by a shared callback. The
 * other pushes messages from the server and reads what a registered ServerEventListener receives.
 * @After hands the server to Host.leave.
 */
package com.ixnevan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.ixnevan.Host;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net.http.NotificationListener;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.MyApplication;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** Requests and pushes between ServerConnection and the stand-in server over loopback. */
@RunWith(RobolectricTestRunner.class)
public class ServerConnectionTest {
	private GameServer server;
	private MyApplication app;
	/**
	 * Has a capacity of ten. add throws IllegalStateException once the queue is full, so no test
	 * may leave more than ten outcomes unread.
	 */
	private final BlockingQueue<String> answers = new ArrayBlockingQueue<String>(10);

	/**
	 * Turns each outcome into one string so that assertEquals can check it. The three-argument
	 * onError also appends the round id.
	 */
	private final ResponseCallback callback = new ResponseCallback() {
		@Override
		public void onResponse(JsonObjectPacket packet) {
			answers.add("response " + packet);
		}

		@Override
		public void onError(String message, int code) {
			answers.add("error " + code + " " + message);
		}

		@Override
		public void onError(String message, int code, String roundId) {
			answers.add("error " + code + " " + message + " " + roundId);
		}
	};

	@Before
	public void connect() throws Exception {
		// Port 0 lets the OS choose a free port, which getPort then reports for the preferences
		// below.
		server = new GameServer(0);
		server.start();
		app = (MyApplication) RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PREF_HOST", "127.0.0.1")
				.putInt("PREF_PORT", server.getPort()).commit();
		final BlockingQueue<Integer> events = new ArrayBlockingQueue<Integer>(10);
		// Registered before openConnection2 so that the connect event cannot arrive before anyone
		// is listening.
		NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", new NotificationListener() {
			@Override
			public void onNotification(String event, int code, String data) {
				events.add(code);
			}
		});
		ServerConnection.getInstance().init(app);
		ServerConnection.getInstance().setContext(app);
		ServerConnection.getInstance().openConnection2(false);
		Integer event;
		// Skips any non-zero event code. poll returns null after ten quiet seconds, which ends the
		// loop and makes the assertion fail instead of hanging.
		do {
			event = events.poll(10, TimeUnit.SECONDS);
		} while (event != null && event != 0);
		assertEquals("connected", Integer.valueOf(0), event);
	}

	@After
	public void disconnect() throws Exception {
		Host.leave(server);
	}

	@Test
	public void replyReachesOnResponseAndErrorCodeReachesOnError() throws Exception {
		// Each reply is queued before the request that should receive it.
		server.reply("LGI 0", "{\"ok\":[\"session-1\",5000,\"\",\"m1\"]}");
		ApiClient.login(callback, "alice", "secret", app);
		// poll waits up to ten seconds and returns null if nothing arrived, which then fails the
		// comparison.
		assertEquals("response {\"ok\":[\"session-1\",5000,\"\",\"m1\"]}", answers.poll(10, TimeUnit.SECONDS));
		assertEquals("[\"alice\",\"secret\"]", server.lastRequest("LGI", 0).body);

		server.reply("LGI 0", "{\"error_code\":3,\"msg\":\"Wrong password\"}");
		ApiClient.login(callback, "alice", "nope", app);
		assertEquals("error 3 Wrong password", answers.poll(10, TimeUnit.SECONDS));

		// A reply that also carries id_van_choi reaches the three-argument onError, as the
		// trailing "r9" in the expected string shows.
		server.reply("SBI 5", "{\"error_code\":7,\"msg\":\"Round over\",\"id_van_choi\":\"r9\"}");
		com.ixnevan.net.http.ServerRequests.sendStringFiveRequest(callback, "t1");
		assertEquals("error 7 Round over r9", answers.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void pushReachesTheListenerForItsCode() throws Exception {
		final BlockingQueue<String> pushes = new ArrayBlockingQueue<String>(10);
		// onGameCreated records nothing, so a push routed there would add nothing to the queue.
		ServerEventListener room = new ServerEventListener() {
			@Override
			public void onRoomInfo(String playerId, String message) {
				pushes.add("chat " + playerId + ": " + message);
			}

			@Override
			public void onRoomMembers(JSONArray members) {
				pushes.add("members " + members);
			}

			@Override
			public void onGameCreated(JSONArray game) {
			}

			@Override
			public void onMessagePush(JsonObjectPacket packet) {
				pushes.add("notice " + packet);
			}
		};
		// ClientSession is a singleton, so the finally block removes the listener even when an
		// assertion fails; otherwise it would stay registered for later tests.
		ClientSession.getInstance().addListener(room);
		try {
			server.push("GME", 0, "[\"bob\",\"hello\"]");
			assertEquals("chat bob: hello", pushes.poll(10, TimeUnit.SECONDS));
			server.push("MSG", -4, "{\"msg\":\"Server restarts soon\"}");
			assertEquals("notice {\"msg\":\"Server restarts soon\"}", pushes.poll(10, TimeUnit.SECONDS));
			// Sub-command 7 is pushed before 1. The queue is first-in first-out, so seeing the
			// members line first proves that 7 produced nothing, and isEmpty confirms nothing else
			// came.
			server.push("GME", 7, "[]");
			server.push("GME", 1, "[[\"bob\"]]");
			assertEquals("a sub-command without a route is dropped", "members [[\"bob\"]]", pushes.poll(10, TimeUnit.SECONDS));
			assertTrue(pushes.isEmpty());
		} finally {
			ClientSession.getInstance().removeListener(room);
		}
	}
}
