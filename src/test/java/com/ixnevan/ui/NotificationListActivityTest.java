/*
 * Checks the notification screens against a stub GameServer, with the session and user set
 * directly on the application so no login happens. The list pages through ANC 0 requests, the
 * detail screen loads one item with ANC 1, and the home ticker loads special items with ANC 2.
 * Each reply is queued before the screen that asks for it, and because views fill off the main
 * thread, checks poll for visible texts.
 */
package com.ixnevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.stub.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUiAutomation;

import java.util.Arrays;

/** The notifications: the list with "load more", the detail screen, and the home screen's ticker. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {
	private GameServer server;

	@Before
	public void logIn() throws Exception {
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
		return Host.waitFor(() -> Host.visibleTexts(screen).containsAll(Arrays.asList(texts)), 3000);
	}

	/** A finger's slow drag from the list's bottom to its top, which scrolls it down by about its height. */
	private static void scrollDown(View list) {
		// The drag covers the list height minus 4 px in ten moves 200 ms apart, from 2 px above
		// the bottom to 2 px below the top; for a 400 px list each move goes 39.6 px.
		int[] at = new int[2];
		list.getLocationOnScreen(at);
		float x = at[0] + list.getWidth() / 2f, bottom = at[1] + list.getHeight() - 2;
		long down = SystemClock.uptimeMillis();
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, bottom, 0));
		for (int i = 1; i <= 10; i++) {
			ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down + i * 200, MotionEvent.ACTION_MOVE, x, bottom - (list.getHeight() - 4) * i / 10f, 0));
		}
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down + 2400, MotionEvent.ACTION_UP, x, at[1] + 2, 0));
		// Idling the main looper runs the queued scroll and any layout it causes before the test
		// reads the list.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Notifications first..last as the server lists them; type 1 is a special one. */
	private static String notifications(int first, int last, int type) {
		// Every item has empty content and a null image and url; only id, title and type vary.
		StringBuilder data = new StringBuilder("{\"code\":0,\"data\":[");
		for (int i = first; i <= last; i++) {
			data.append(i > first ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"News ").append(i)
					.append("\",\"content\":\"\",\"type\":").append(type).append(",\"image\":null,\"url\":null}");
		}
		return data.append("]}").toString();
	}

	/** As HomeActivity's notification button opens it. */
	private static NotificationListActivity open() {
		return Host.start(NotificationListActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotificationListActivity.class));
	}

	@Test
	public void theListLoadsMoreAndAnItemOpensItsDetail() throws Exception {
		// Eleven items come back, but the list is expected to show ten of them plus the load-more
		// footer.
		server.reply("ANC 0", notifications(1, 11, 0));
		final NotificationListActivity list = open();
		String loadMore = list.getString(R.string.general_loadmoreable);
		assertTrue(shows(list, "News 1"));
		ListView items = (ListView) list.findViewById(R.id.list);
		scrollDown(items);
		scrollDown(items);
		assertTrue(shows(list, "News 10", loadMore));
		assertFalse(Host.visibleTexts(list).contains("News 11"));
		// The first request asks from 0 for 11 items, with the user name.
		assertEquals("[0,11,\"alice\"]", server.lastRequest("ANC", 0).body);

		server.reply("ANC 0", notifications(11, 11, 0));
		TextView footerTitle = (TextView) list.footer.findViewById(R.id.title);
		assertEquals(loadMore, footerTitle.getText().toString());
		Host.tap(list.footer);
		assertTrue(shows(list, "News 10", "News 11"));
		// The next page starts at 10, the number of items already shown.
		assertEquals("[10,11,\"alice\"]", server.lastRequest("ANC", 0).body);
		// After this one-item page the footer's load-more text is gone.
		assertFalse(Host.visibleTexts(list).contains(loadMore));

		server.reply("ANC 1", "{\"code\":0,\"data\":{\"content\":\"<b>Double chips</b> this weekend\"}}");
		scrollDown(items);
		// After scrolling, the last visible row is News 11; its detail asks ANC 1 with that id and
		// shows the content without its HTML tags.
		Host.tap(items.getChildAt(items.getChildCount() - 1));
		Activity detail = Host.settle(list, 300);
		assertEquals(NotificationDetailActivity.class, detail.getClass());
		assertTrue(shows(detail, "News 11", "Double chips this weekend"));
		assertEquals("[11]", server.lastRequest("ANC", 1).body);
	}

	@Test
	public void noNotificationsSaysSo() throws Exception {
		server.reply("ANC 0", "{\"code\":0,\"data\":[]}");
		NotificationListActivity list = open();
		assertTrue(shows(list, list.getString(R.string.notification_load_none)));
	}

	@Test
	public void theHomeTickerScrollsTheSpecialNotificationsAndOpensTheList() throws Exception {
		// the second special one is a picture (its address refuses: nothing is downloaded)
		server.reply("ANC 2", "{\"code\":0,\"data\":[{\"id\":1,\"title\":\"News 1\",\"content\":\"\",\"type\":1},"
				+ "{\"id\":2,\"title\":\"News 2\",\"content\":\"\",\"type\":1,\"image\":\"http://127.0.0.1:1/news2.png\"},"
				+ "{\"id\":3,\"title\":\"News 3\",\"content\":\"\",\"type\":0}]}");
		// HME 0 gets an empty game list, so the home screen only has the ticker to show.
		server.reply("HME 0", "{\"ok\":[]}");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("LOGIN_AS_GUEST", false);
		final HomeActivity home = Host.start(HomeActivity.class, intent);
		assertTrue(shows(home, "News 1"));
		assertFalse(Host.visibleTexts(home).contains("News 3"));
		// The ticker sits two levels inside panel_notification and holds one view per type 1 item,
		// so News 3, of type 0, is left out.
		ViewGroup ticker = (ViewGroup) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.panel_notification)).getChildAt(0)).getChildAt(0);
		assertEquals(2, ticker.getChildCount());
		// The ticker's request sends the session, where the list request sends the user name.
		assertEquals("[0,10,\"session-7\"]", server.lastRequest("ANC", 2).body);
		final TextView badge = (TextView) ((ViewGroup) home.findViewById(R.id.btn_notification)).getChildAt(0);
		// The badge on the notification button counts the two special items.
		assertTrue(Host.waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()), 3000));

		assertTrue(Host.clickText(home, "News 1"));
		// Tapping a ticker item starts the full notification list.
		Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(NotificationListActivity.class.getName(), next.getComponent().getClassName());
	}
}
