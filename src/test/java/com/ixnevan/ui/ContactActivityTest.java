/*
 * Exercises ContactActivity and the friend list adapter against a stub server, logged in as alice
 * with a fixed session. open starts the screen in friend-list mode 0 or invite mode 1 with a seat
 * position, and each test scripts FRE, GME, SBI and INV replies, then checks the request bodies
 * and the texts that appear. PhoneBook stands in for the contacts provider, its rows set through a
 * static field before each import tap. The last test builds the adapter directly to check that a
 * picture arriving late does not land on a row that now belongs to another friend.
 */
package com.ixnevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.ixnevan.Host;
import com.ixnevan.games.data.FriendData;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ImageCache;
import com.ixnevan.stub.GameServer;
import com.ixnevan.us.adapter.FriendListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The friend list (BaseLobby.openFriendList), inviting players to my table, importing phone contacts, answering a friend request. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
	/**
	 * A fresh stub server per test, connected in logIn before any screen opens.
	 */
	private GameServer server;

	/** The phone's contacts, as the contacts provider gives them: contact id, name, number. */
	public static final class PhoneBook extends ContentProvider {
		/**
		 * Static, so it keeps its value between tests; the import test sets it explicitly,
		 * starting with an empty phone book.
		 */
		static Object[][] rows = {};

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (Object[] row : rows) {
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void logIn() throws Exception {
		server = Host.startServer(0);
		Host.connect(server);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// Session and user are set before any screen opens; "alice" is the receiver the INV
		// replies below are expected to carry.
		app.setSession("session-7");
		app.setUser(new ExpiringItem("alice", 125000, ""));
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
	}

	/** The screen as BaseLobby.openFriendList (mode 0) or GameActivity.openFriendList (mode 1, the seat) open it. */
	private static ContactActivity open(int mode, int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class);
		intent.putExtra("com.ixnevan.friendlistactivity.mode", mode);
		if (mode == 1) {
			intent.putExtra("com.ixnevan.friendlistactivity.position", position);
		}
		return Host.start(ContactActivity.class, intent);
	}

	/** Taps the import button of the side bar. */
	private static void tapImport(Activity screen) {
		// The import control is a side-bar button wrapper, so the tap goes to its inner
		// lobby_sidebarbutton_lbutton.
		Host.tap(screen.findViewById(R.id.import_friend).findViewById(R.id.lobby_sidebarbutton_lbutton));
	}

	/**
	 * True once every given text is visible within 3000 ms through Host.waitFor; used instead of a
	 * fixed settle because the list fills after the server answers.
	 */
	private static boolean shows(final Activity screen, final String... texts) throws Exception {
		return Host.waitFor(() -> Host.visibleTexts(screen).containsAll(java.util.Arrays.asList(texts)), 3000);
	}

	@Test
	public void theFriendListFiltersByStatusAndNameAndJoinsAPlayingFriendsTable() throws Exception {
		// Three friends whose sixth values differ (0, 1, -1); only carol's row also carries a game
		// code and table, and only she stays under the Playing filter.
		server.reply("FRE 0", "{\"ok\":[0,[[\"bob\",\"Bob\",5000,0,\"\",0],[\"carol\",\"Carol\",7000,0,\"\",1,\"PHOM\",\"table-3\"],"
				+ "[\"dave\",\"Dave\",900,0,\"\",-1]]]}");
		server.reply("SBI 2", "{\"error_code\":3,\"msg\":\"The table is full\"}");
		final ContactActivity screen = open(0, 0);
		assertTrue(shows(screen, "bob", "carol", "dave"));
		// The screen asks for the list with the body [0,-1].
		assertEquals("[0,-1]", server.lastRequest("FRE", 0).body);

		((EditText) screen.findViewById(R.id.friendlist_search)).setText("BO");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(screen).contains("bob") && !Host.visibleTexts(screen).contains("carol"), 3000));
		// The clear button empties the search and brings back all three rows.
		Host.tap(screen.findViewById(R.id.clear));
		assertTrue(shows(screen, "bob", "carol", "dave"));

		assertTrue(Host.clickText(screen, screen.getString(R.string.friendlist_filter_all)));
		assertTrue(Host.clickInPopup(screen.getString(R.string.friendlist_filter_playing)));
		assertTrue(Host.waitFor(() -> !Host.visibleTexts(screen).contains("bob") && !Host.visibleTexts(screen).contains("dave"), 3000));
		List<String> texts = Host.visibleTexts(screen);
		assertTrue(texts.toString(), texts.contains("carol"));
		// Joining sends carol's game code and table in an SBI 2 request; the refusal's message is
		// shown on screen.
		assertTrue(Host.clickText(screen, screen.getString(R.string.friendlist_item_join)));
		assertTrue(shows(screen, "The table is full"));
		assertEquals("[\"PHOM\",null,null,\"table-3\",-1,0]", server.lastRequest("SBI", 2).body);
	}

	@Test
	public void anEmptyFriendListSaysSo() throws Exception {
		server.reply("FRE 0", "{\"ok\":[0,[]]}");
		ContactActivity screen = open(0, 0);
		assertTrue(shows(screen, screen.getString(R.string.friendlist_empty_message)));
	}

	@Test
	public void invitingAPlayerToMyTableSendsTheInviteShowsTheServersMessageAndCloses() throws Exception {
		// In mode 1 the screen loads players with GME 3 instead of the friend list, and each row
		// offers Invite.
		server.reply("GME 3", "{\"ok\":[[\"erin\",\"Erin\",3000,0,\"\",0]]}");
		server.reply("GME 1", "{\"ok\":[\"Invitation sent to erin\"]}");
		final ContactActivity screen = open(1, 2);
		assertTrue(shows(screen, "erin", screen.getString(R.string.friendlist_item_invite)));
		assertEquals("[\"\",0,0,20]", server.lastRequest("GME", 3).body);

		assertTrue(Host.clickText(screen, screen.getString(R.string.friendlist_item_invite)));
		assertTrue(Host.waitFor(() -> "Invitation sent to erin".equals(ShadowToast.getTextOfLatestToast()), 3000));
		// The invite body is the player's name and the seat position 2 passed to open.
		assertEquals("[\"erin\",2]", server.lastRequest("GME", 1).body);
		// The screen finishes once the invite's answer arrives.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void importingContactsAsksFirstThenSendsThePhoneBookAndShowsTheServersMessage() throws Exception {
		// Registering PhoneBook under the contacts authority routes the screen's contact queries
		// to it.
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
		server.reply("FRE 0", "{\"ok\":[0,[]]}");
		server.reply("FRE 1", "{\"ok\":{\"msg\":\"2 of your contacts play here\"}}");
		final ContactActivity screen = open(0, 0);

		PhoneBook.rows = new Object[][] {};
		tapImport(screen);
		assertTrue(Host.clickText(screen, screen.getString(R.string.general_accept)));
		Host.settle(screen, 500);
		// With an empty phone book, accepting the import sends no FRE 1 request.
		assertNull("an empty phone book sends nothing", server.lastRequest("FRE", 1));

		// Contact id 1 appears twice with two numbers; the body below groups them into one entry
		// for Bob with both phones.
		PhoneBook.rows = new Object[][] { { "1", "Bob", "0901" }, { "1", "Bob", "0902" }, { "2", "Carol", "0903" } };
		tapImport(screen);
		// The confirmation is asked before each import, and declining sends nothing.
		assertTrue(shows(screen, screen.getString(R.string.import_contactlist_confirm)));
		assertTrue(Host.clickText(screen, screen.getString(R.string.general_decline)));
		Host.settle(screen, 500);
		assertNull(server.lastRequest("FRE", 1));

		tapImport(screen);
		assertTrue(Host.clickText(screen, screen.getString(R.string.general_accept)));
		assertTrue(shows(screen, "2 of your contacts play here"));
		// myprofile.phone is sent as an empty string.
		assertEquals("{\"myprofile\":{\"phone\":\"\"},\"fprofile\":[{\"name\":[\"Bob\"],\"phone\":[\"0901\",\"0902\"]},"
				+ "{\"name\":[\"Carol\"],\"phone\":[\"0903\"]}]}", server.lastRequest("FRE", 1).body);
	}

	@Test
	public void aFriendRequestPushedToTheScreenIsAcceptedOrDeclined() throws Exception {
		server.reply("FRE 0", "{\"ok\":[0,[]]}");
		server.reply("INV 1", "{\"ok\":[]}");
		final ContactActivity screen = open(0, 0);
		Host.settle(screen, 300);

		// A friend request pushed by the server, with sender, receiver, request id and message;
		// the screen shows the message with Accept and Decline.
		server.push("INV", 2, "[\"bob\",\"alice\",0,0,\"req-1\",2,\"bob wants to be your friend\"]");
		assertTrue(shows(screen, "bob wants to be your friend"));
		assertTrue(Host.clickText(screen, screen.getString(R.string.general_accept)));
		assertTrue(Host.waitFor(() -> server.lastRequest("INV", 1) != null, 3000));
		// Accepting sends the receiver, the request id and three numbers; declining below sends
		// only the request id and 0.
		assertEquals("[[\"alice\",\"req-1\",1,2,0]]", server.lastRequest("INV", 1).body);

		server.push("INV", 2, "[\"carol\",\"alice\",0,0,\"req-2\",2,\"carol wants to be your friend\"]");
		assertTrue(shows(screen, "carol wants to be your friend"));
		assertTrue(Host.clickText(screen, screen.getString(R.string.general_decline)));
		assertTrue(Host.waitFor(() -> server.lastRequest("INV", 1).body.contains("req-2"), 3000));
		assertEquals("[[\"req-2\",0]]", server.lastRequest("INV", 1).body);
		// Answering a request leaves the screen open.
		assertFalse(screen.isFinishing());
	}

	/**
	 * Only the name and avatar are set; the adapter test needs nothing else.
	 */
	private static FriendData friend(String name, String avatar) {
		FriendData friend = new FriendData();
		friend.name = name;
		friend.avatar = avatar;
		return friend;
	}

	@Test
	public void anAvatarThatArrivesAfterItsRowWentToAnotherFriendIsNotShownThere() throws Exception {
		// bob's avatar is still on its way when his row is handed to carol, whose avatar is cached
		ImageCache.getInstance().put("http://127.0.0.1:1/carol.png", Host.png(8));
		FriendListAdapter adapter = new FriendListAdapter(RuntimeEnvironment.getApplication(),
				new ArrayList<ExpiringItem>(Arrays.asList(friend("bob", "http://127.0.0.1:1/bob.png"), friend("carol", "http://127.0.0.1:1/carol.png"))), null, 0, null);
		// A width of 8 means the row still shows carol's picture after bob's arrives late.
		assertEquals(8, Host.widthAfterALatePicture(adapter, "http://127.0.0.1:1/bob.png", R.id.avatar));
	}
}
