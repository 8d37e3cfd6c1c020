/*
 * Each test gets its own loopback game server, and the registration id is reset afterwards so the
 * next test starts with an unregistered device. Logging in sends LGI 0, after which the GCM
 * registration arrives as a broadcast. The GCM receiver turns each broadcast into a
 * started-service intent that Robolectric only records. runStartedService then runs that intent:
 * first the registration, which sends a PRX 88 request to the server, and later a pushed message,
 * which posts a notification.
 */
package com.ixnevan.utils.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gcm.GCMRegistrar;
import com.ixnevan.Host;
import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.LoadingActivity;
import com.ixnevan.ui.LoginActivity;
import com.ixnevan.ui.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notifications through the GCM stand-in: logging in registers the device with the server; a pushed message shows in the status bar. */
@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {
	private GameServer server;

	@Before
	public void connect() throws Exception {
		server = Host.startServer(0);
		Host.connect(server);
	}

	@After
	public void stopServer() throws Exception {
		GCMRegistrar.setTestRegistrationId(null);
		Host.leave(server);
	}

	/** Runs the GCM intent service for the intent the GCM receiver started it with, as the system would. */
	private static void runStartedService() throws Exception {
		// The wait's own result is not checked, because the assertNotNull below reports a timeout
		// when getNextStartedService gives null.
		Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null, 3000);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertNotNull("the GCM receiver starts the service", started);
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		// Builds and creates the service, then hands it this intent, so its handling runs on the
		// test thread before the next line.
		Robolectric.buildIntentService(GCMIntentService.class, started).create().handleIntent();
	}

	@Test
	public void loggingInRegistersThePushIdAndAPushedMessageOpensTheGame() throws Exception {
		// This must be set before logging in: with a null id, register returns without sending any
		// registration broadcast.
		GCMRegistrar.setTestRegistrationId("reg-1");
		// The fourth element of the login reply, "m7", is what the registration request later
		// sends as user_id.
		server.reply("LGI 0", "{\"ok\":[\"session-7\",125000,\"\",\"m7\"]}");
		Activity login = Host.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username).findViewById(R.id.edittextwithclear_edittext)).setText("alice");
		((EditText) login.findViewById(R.id.login_password).findViewById(R.id.edittextwithclear_edittext)).setText("secret");
		Host.tap(login.findViewById(R.id.button_login));
		assertTrue(Host.waitFor(() -> server.lastRequest("LGI", 0) != null, 3000));

		// Handles the registration broadcast, which should make the app post its push id to the
		// server.
		runStartedService();
		assertTrue(Host.waitFor(() -> server.lastRequest("PRX", 88) != null, 3000));
		JSONObject sent = new JSONObject(server.lastRequest("PRX", 88).body);
		// The expected path comes from a string resource, so a change to that resource keeps this
		// check in step.
		assertEquals(login.getString(R.string.gcm_server_url), sent.getString("path"));
		assertEquals("POST", sent.getString("protocol"));
		JSONObject query = sent.getJSONObject("query");
		assertEquals("alice", query.getString("username"));
		assertEquals("m7", query.getString("user_id"));
		assertEquals("reg-1", query.getString("reg_id"));
		assertEquals("android", query.getString("type"));

		// The action matches GCMBaseIntentService.ACTION_MESSAGE. The package limits delivery to
		// this app's receiver, and the "msg" extra is the text the notification should show.
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(login.getPackageName());
		push.putExtra("msg", "Double chips tonight");
		login.sendBroadcast(push);
		runStartedService();
		NotificationManager manager = (NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE);
		// Exactly one notification, so handling the registration posted none.
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Notification shown = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Double chips tonight", shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(login.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
		// Tapping the notification opens LoadingActivity.
		Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(LoadingActivity.class.getName(), opens.getComponent().getClassName());
	}
}
