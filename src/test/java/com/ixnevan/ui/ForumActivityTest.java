/*
 * Opens the forum screen with a forum link's extras and checks the address its web view loads and
 * how the back key behaves. Without a saved account the topic loads as is. Once a name and
 * password are written to the default preferences, a second start loads an autologin address that
 * carries the topic on to the web view.
 */
package com.ixnevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.ixnevan.Host;
import com.ixnevan.utils.HashUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The forum / web page screen as UrlOpener opens it for a forum link: the autologin address, then back through its pages. */
@RunWith(RobolectricTestRunner.class)
public class ForumActivityTest {
	private static final String TOPIC = "http://forum.example/topic/9#forumibet88";

	/** As UrlOpener.open(TOPIC) starts it (a notification's or a game item's forum link). */
	private static ForumActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumActivity.class);
		// True here because TOPIC ends with that suffix.
		intent.putExtra("com.ixnevan.us.forum_flag", TOPIC.endsWith("#forumibet88"));
		intent.putExtra("com.ixnevan.us.web_url", TOPIC);
		return Host.start(ForumActivity.class, intent);
	}

	@Test
	public void aForumLinkLogsTheSavedAccountInAndBackWalksThePagesBeforeClosing() throws Exception {
		ForumActivity forum = open();
		ShadowWebView web = shadowOf((WebView) forum.findViewById(R.id.web));
		assertEquals("without a saved account the page itself loads", TOPIC, web.getLastLoadedUrl());

		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_saved_username_key), "alice")
				.putString(app.getString(R.string.pref_saved_password_key), "secret").commit();
		// The preferences are read when the screen starts, so a second start is needed to see the
		// saved account.
		forum = open();
		web = shadowOf((WebView) forum.findViewById(R.id.web));
		String url = web.getLastLoadedUrl();
		// The password travels only as HashUtil.hash of it, and a time value follows it, so only
		// the start and the end of the address can be compared.
		assertTrue(url, url.startsWith("http://forum.example/autologin.php?user=alice&pass=" + HashUtil.hash("secret") + "&time="));
		// r holds the topic address passed through Uri.encode, so its slashes and # stay inside
		// the one parameter.
		assertTrue(url, url.endsWith("&r=" + Uri.encode(TOPIC)));

		// Two history entries let the first back press call goBack. After that no earlier page is
		// left, so the second press finishes the screen without another goBack.
		web.pushEntryToHistory(url);
		web.pushEntryToHistory("http://forum.example/topic/10");
		forum.onBackPressed();
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(forum.isFinishing());
		forum.onBackPressed();
		assertEquals(1, web.getGoBackInvocations());
		assertTrue(forum.isFinishing());
	}
}
