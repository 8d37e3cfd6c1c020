/*
 * Robolectric tests drive the home screen's profile panel against a stub game server. Each test
 * queues replies keyed by command code and number, logs in, taps through the panel, and checks the
 * views and the requests the app sent. The avatar tests also run a local HTTP server on a free
 * port, whose address a stubbed "MWE 4" reply hands to the app. That server records each upload in
 * `uploaded` and answers 500 instead of 200 while `uploadFails` is set. The camera test registers
 * a media provider and resolvable camera and crop activities, so the app's intents find a target
 * under the shadow package manager.
 */
package com.ixnevan.us.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.object.ImageCache;
import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.camera.CameraCaptureActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The user's profile panel, opened from the profile button of the home screen (a lobby). */
@RunWith(RobolectricTestRunner.class)
public class ProfilePanelTest {
	private GameServer server;
	private HttpServer uploads;
	/**
	 * Each upload as its Content-Type header, a newline, then the body read as ISO-8859-1, which
	 * maps every byte to one char so multipart text such as the form field name stays searchable.
	 */
	private final List<String> uploaded = new ArrayList<String>();
	/**
	 * Read by the upload handler on every request, so setting it before startUploads makes even
	 * the first upload fail.
	 */
	private boolean uploadFails;

	@Before
	public void startServer() throws Exception {
		server = Host.startServerInEnglish();
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
		// Null in tests that never call startUploads.
		if (uploads != null) {
			// A delay of 0 stops the server without waiting for exchanges still in progress.
			uploads.stop(0);
		}
	}

	/** The launcher logs the device's account in and opens the home screen. */
	private Activity home() throws Exception {
		return Host.logInToHome(server, "[[\"SONGBAI\",\"Song bai\"]]");
	}

	/**
	 * Walks the tree depth first, adding the text of each visible TextView in child order; a view
	 * that is not VISIBLE is skipped together with everything under it. The same list is returned
	 * so a call can end in toString.
	 */
	private static List<String> texts(View view, List<String> texts) {
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
		return texts;
	}

	/**
	 * The device's media store, as far as a camera intent needs it: the system hands the camera a
	 * content address for the file the app names (the app targets an SDK before 30).
	 */
	public static final class MediaScanner extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider instance itself; it holds the argument
		 * of the latest call, which the camera test treats as the path of the file the camera must
		 * write.
		 */
		static String scanned;

		@Override
		public Bundle call(String method, String path, Bundle extras) {
			scanned = path;
			Bundle out = new Bundle();
			// Every call answers with the same content address, whatever path it was given.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override
		public boolean onCreate() {
			// True reports the provider as loaded.
			return true;
		}

		/**
		 * The remaining operations do nothing; a null cursor or Uri and a count of 0 are their
		 * empty answers.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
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

	/** A photo, as a gallery or a camera leaves it in a file. */
	private static File photo(File file) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		// Creates missing parent directories, for example those of the path the media provider
		// received; the result is ignored, so an existing directory is fine.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		// Closing flushes the JPEG to disk before the app opens the file.
		out.close();
		return file;
	}

	/** The upload server the game server names: it keeps what it gets and answers with the avatar's address. */
	private String startUploads() throws Exception {
		// Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
		uploads = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Built after create has bound the socket, so getPort returns the real port.
		final String base = "http://127.0.0.1:" + uploads.getAddress().getPort();
		uploads.createContext("/upload", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads until read returns -1, collecting the whole request body before answering.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			uploaded.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body.toString("ISO-8859-1"));
			byte[] reply = ("{\"err_code\":0,\"url\":\"" + base + "/avatars/alice.jpg\"}").getBytes("UTF-8");
			// The length is given up front, so the body goes out with a fixed length; the same
			// JSON is sent with status 500, and only the status tells failure apart.
			exchange.sendResponseHeaders(uploadFails ? 500 : 200, reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
			out.close();
		});
		uploads.start();
		return base;
	}

	@Test
	public void theProfileButtonShowsTheUsersAssetsAndArchive() throws Exception {
		// The gift reply holds a single item priced at 300 coins.
		server.reply("MWE 1", "{\"data\":{\"content\":[{\"item_url\":\"\",\"item_url_large\":\"\",\"item_id\":5,\"ncoin\":300,\"sell_ncoin\":100}]}}");
		// Statistics for one game: level 7, 3 wins and 1 draw out of 10 hands.
		server.reply("MWE 2", "{\"data\":{\"content\":{\"PHOM\":{\"level\":{\"level\":7,\"exp\":50,\"max_exp\":100},"
				+ "\"achievement\":{\"win_hands\":3,\"draw_hands\":1,\"total_hands\":10,\"max_win_hand_money\":5000,\"win_lose_money\":12000}}}}}");
		final Activity home = home();
		Host.tap(home.findViewById(R.id.layout_profile));
		assertEquals("alice", ((TextView) home.findViewById(R.id.profile_username)).getText().toString());
		assertEquals("$125,000", ((TextView) home.findViewById(R.id.profile_chipsilver_txt)).getText().toString());
		// the own profile: no friend request to oneself, the avatar can be changed
		assertFalse(home.findViewById(R.id.dialog_profile_make_friend_btn).isEnabled());
		assertEquals(View.VISIBLE, home.findViewById(R.id.profile_avatar_edit).getVisibility());

		// Waits up to 3000 ms for the loading view to go before the requests are read.
		assertTrue(Host.waitFor(() -> home.findViewById(R.id.profile_loading).getVisibility() == View.GONE, 3000));
		// Both profile requests send the username as a one-element JSON array.
		assertEquals("[\"alice\"]", server.lastRequest("MWE", 1).body);
		assertEquals("[\"alice\"]", server.lastRequest("MWE", 2).body);
		GridView gifts = (GridView) home.findViewById(R.id.profile_gift_grid);
		// The grid reports 8 cells while the reply holds one item; only the first cell's price is
		// checked.
		assertEquals(8, gifts.getCount());
		assertTrue(Host.waitFor(() -> gifts.getChildCount() > 0, 1000));
		assertEquals("300", ((TextView) gifts.getChildAt(0).findViewById(R.id.coin)).getText().toString());
		View pager = home.findViewById(R.id.profile_achivement_viewpager);
		assertTrue(Host.waitFor(() -> home.findViewById(R.id.profile_level) != null, 1000));
		// The texts come in view order; the hand figures work out as 3 wins of 10 giving 30%, and
		// 10 - 3 - 1 = 6 for the fourth number after the draws.
		assertEquals("[7, Level " + home.getString(R.string.gamename_phom) + ", 3/10(30%), 1, 6, 5,000$, 12,000$]",
				texts(pager, new ArrayList<String>()).toString());
	}

	@Test
	public void anAvatarFromTheGalleryIsScaledUploadedAndBecomesTheUsers() throws Exception {
		final String base = startUploads();
		// MWE 4 yields the upload address and MWE 3 confirms the change; both point at the local
		// server.
		server.reply("MWE 4", "{\"code\":0,\"data\":{\"url\":\"" + base + "/upload\"}}");
		server.reply("MWE 3", "{\"code\":0,\"msg\":\"Your avatar is changed\",\"data\":{\"avatar\":\"" + base + "/avatars/alice.jpg\"}}");
		final Activity home = home();
		Host.tap(home.findViewById(R.id.layout_profile));
		Host.tap(home.findViewById(R.id.profile_avatar));
		assertTrue(Host.clickText(home, home.getString(R.string.dialog_editavatar_select_from_gallery)));
		// The gallery request arrives wrapped in a chooser, whose EXTRA_INTENT holds the
		// GET_CONTENT intent itself.
		Intent chooser = shadowOf(home).getNextStartedActivity();
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		File picked = photo(new File(home.getExternalFilesDir(null), "beach.jpg"));
		shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// Up to 5000 ms, since MWE 3 is sent only after the upload has finished.
		assertTrue(Host.waitFor(() -> server.lastRequest("MWE", 3) != null, 5000));
		assertEquals("[]", server.lastRequest("MWE", 4).body);
		assertEquals(1, uploaded.size());
		assertTrue(uploaded.get(0).startsWith("multipart/form-data"));
		assertTrue(uploaded.get(0).contains("name=\"file\""));
		assertEquals("{\"avatar\":\"link:\\/\\/\\/" + base.replace("/", "\\/") + "\\/avatars\\/alice.jpg\"}", server.lastRequest("MWE", 3).body);
		assertTrue(Host.waitFor(() -> "Your avatar is changed".equals(ShadowToast.getTextOfLatestToast()), 2000));
		// The stored avatar is the plain address from the MWE 3 reply, without the prefix.
		assertEquals(base + "/avatars/alice.jpg", ((MyApplication) home.getApplication()).getCurrentUser().avatar);
	}

	@Test
	public void aPhotoFromTheCameraIsCroppedAndUploaded() throws Exception {
		// No MWE 3 reply is queued; this test checks only that the cropped image is uploaded.
		server.reply("MWE 4", "{\"code\":0,\"data\":{\"url\":\"" + startUploads() + "/upload\"}}");
		final Activity home = home();
		// Registered before the flow starts so the camera screen's call to the media store reaches
		// MediaScanner.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		ResolveInfo camera = new ResolveInfo();
		camera.activityInfo = new ActivityInfo();
		camera.activityInfo.packageName = "com.example.camera";
		camera.activityInfo.name = "com.example.camera.Capture";
		// Without a resolvable capture activity, the camera intent would have no target.
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
		Host.tap(home.findViewById(R.id.layout_profile));
		Host.tap(home.findViewById(R.id.profile_avatar));
		assertTrue(Host.clickText(home, home.getString(R.string.dialog_editavatar_take_a_photo)));
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(CameraCaptureActivity.class.getName(), open.getComponent().getClassName());

		// the camera screen asks the device's camera for a photo in its file
		CameraCaptureActivity capture = Robolectric.buildActivity(CameraCaptureActivity.class, open).setup().get();
		Intent shoot = shadowOf(capture).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
		// The camera's photo must exist at the scanned path before its result is delivered.
		photo(new File(MediaScanner.scanned));
		ResolveInfo crop = new ResolveInfo();
		crop.activityInfo = new ActivityInfo();
		crop.activityInfo.packageName = "com.example.gallery";
		crop.activityInfo.name = "com.example.gallery.Crop";
		// The crop activity is registered before the capture result arrives, because that result
		// leads the app to start the crop.
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent("com.android.camera.action.CROP").setType("image/*"), crop);
		// A null data intent, since the camera leaves its output in the file rather than in the
		// result.
		shadowOf(capture).receiveResult(shoot, Activity.RESULT_OK, null);
		assertTrue(capture.isFinishing());
		// Hands the camera screen's result to the home screen, as the system would on return.
		shadowOf(home).receiveResult(open, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

		// the crop app gets the photo and gives back the square avatar
		Intent cropping = shadowOf(home).getNextStartedActivity();
		assertEquals("com.example.gallery.Crop", cropping.getComponent().getClassName());
		assertEquals(Uri.fromFile(new File(MediaScanner.scanned)), cropping.getData());
		int size = home.getResources().getInteger(R.integer.avatar_size);
		// The requested crop width matches the avatar_size resource.
		assertEquals(size, cropping.getIntExtra("outputX", 0));
		Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		// The cropped image comes back as a bitmap in the data extra, not as a file.
		shadowOf(home).receiveResult(cropping, Activity.RESULT_OK, new Intent().putExtra("data", square));
		assertTrue(Host.waitFor(() -> uploaded.size() == 1, 5000));
		assertEquals("[]", server.lastRequest("MWE", 4).body);
	}

	@Test
	public void anUploadThatFailsSaysSoAndKeepsTheAvatar() throws Exception {
		// Set before startUploads so the upload server answers 500.
		uploadFails = true;
		server.reply("MWE 4", "{\"code\":0,\"data\":{\"url\":\"" + startUploads() + "/upload\"}}");
		final Activity home = home();
		Host.tap(home.findViewById(R.id.layout_profile));
		Host.tap(home.findViewById(R.id.profile_avatar));
		assertTrue(Host.clickText(home, home.getString(R.string.dialog_editavatar_select_from_gallery)));
		Intent chooser = shadowOf(home).getNextStartedActivity();
		File picked = photo(new File(home.getExternalFilesDir(null), "beach.jpg"));
		shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// the dialog the app asks for (-5, "could not update the avatar"); the host's Activity.showDialog(id) shadow
		// builds dialogs through onCreateDialog(id) only, so the dialog itself is not drawn here
		assertTrue(Host.waitFor(() -> Integer.valueOf(-5).equals(shadowOf(home).getLastShownDialogId()), 5000));
		assertEquals(1, uploaded.size());
		// After a failed upload, MWE 3 is never sent.
		assertEquals(null, server.lastRequest("MWE", 3));
		assertEquals("", ((MyApplication) home.getApplication()).getCurrentUser().avatar);
	}

	/**
	 * Only the large picture address is set, the one the adapter's cells load.
	 */
	private static ShopItem2 gift(String urlLarge) {
		ShopItem2 gift = new ShopItem2();
		gift.urlLarge = urlLarge;
		return gift;
	}

	@Test
	public void aGiftPictureThatArrivesAfterItsCellWentToAnotherGiftIsNotShownThere() throws Exception {
		// the tulip's picture is still on its way when its cell is handed to the rose, whose picture is cached
		ImageCache.getInstance().put("http://127.0.0.1:1/rose-l.png", Host.png(8));
		ShopItemAdapter adapter = new ShopItemAdapter(RuntimeEnvironment.getApplication(),
				Arrays.asList(gift("http://127.0.0.1:1/tulip-l.png"), gift("http://127.0.0.1:1/rose-l.png")));
		// The expected width 8 is the size given to Host.png for the rose, so the tulip's late
		// picture must not have replaced it.
		assertEquals(8, Host.widthAfterALatePicture(adapter, "http://127.0.0.1:1/tulip-l.png", R.id.icon));
	}
}
