package com.ixnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixnevan.activation.ActivationManager;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.GameIntentRouter;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.net.ClientSession;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net.http.NotificationListener;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ImageCache;
import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.HomeActivity;
import com.ixnevan.ui.LoadingActivity;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowUiAutomation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of running the program under Robolectric: the game-server stand-in, starting an
 * activity, running the main looper while the app's threads work, and following the screens the
 * app opens, as the Android system would.
 */
public final class Host {
	/** How far the app's clock moves at each turn of the looper: time passes for the app (frames, layout, timers) as it waits. */
	private static final Duration FRAME = Duration.ofMillis(20);
	/** The screens started here: when the test leaves, they no longer take the pushes of the next test's connection. */
	private static final List<Activity> screens = new ArrayList<Activity>();

	private Host() {
	}

	/** The stand-in server on a free port, with the replies of stubs/server-replies.json. */
	public static GameServer startServer(int port) throws Exception {
		GameServer server = new GameServer(port);
		FileInputStream data = new FileInputStream("stubs/server-replies.json");
		try {
			server.loadReplies(data);
		} finally {
			data.close();
		}
		server.start();
		return server;
	}

	/**
	 * The stand-in on a free port and the app as the launcher finds it on an activated device with an id: pointed at the
	 * stand-in (prefs PREF_HOST/PREF_PORT), English already chosen.
	 */
	public static GameServer startServerInEnglish() throws Exception {
		GameServer server = startServer(0);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PREF_HOST", "127.0.0.1")
				.putInt("PREF_PORT", server.getPort()).putString(app.getString(R.string.pref_lang), "en").commit();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
		ActivationManager.markActivated(app);
		return server;
	}

	/**
	 * The launcher logs the device's account (alice) in and opens the home screen with these tiles ([code, name] pairs);
	 * the "rate the app" prompt over it is closed.
	 */
	public static Activity logInToHome(GameServer server, String tiles) throws Exception {
		server.reply("LGI 2", "{\"ok\":[\"alice\",\"pw\"]}");
		server.reply("LGI 5", "{\"ok\":[\"session-7\",125000,\"\",\"m7\"]}");
		server.reply("HME 0", "{\"ok\":[" + tiles + "]}");
		Activity front = start(LoadingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		for (int i = 0; i < 15 && !(front instanceof HomeActivity); i++) {
			front = settle(front, 1000);
		}
		assertEquals(HomeActivity.class, front.getClass());
		assertTrue(clickText(front, front.getString(R.string.dialog_rateapp_nothanks)));
		return front;
	}

	/**
	 * Points the app at the stand-in (prefs PREF_HOST/PREF_PORT) and opens its connection as the
	 * launcher does; returns once it is connected.
	 */
	public static void connect(GameServer server) throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PREF_HOST", "127.0.0.1")
				.putInt("PREF_PORT", server.getPort()).commit();
		final BlockingQueue<Integer> events = new LinkedBlockingQueue<Integer>();
		NotificationListener listener = new NotificationListener() {
			@Override
			public void onNotification(String event, int code, String data) {
				events.add(code);
			}
		};
		NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", listener);
		try {
			ServerConnection.getInstance().init(app);
			ServerConnection.getInstance().setContext(app);
			ServerConnection.getInstance().openConnection2(false);
			Integer event;
			do {
				event = events.poll(10, TimeUnit.SECONDS);
			} while (event != null && event != 0);
			if (event == null) {
				throw new IllegalStateException("not connected to the stand-in");
			}
		} finally {
			NotificationCenter.getInstance().unregister("NETWORK_NOTIFICATION", listener);
		}
	}

	/** Alice (50000 chips) logged in, as the start leaves the app before a table: connected to the stand-in with her session. */
	public static MyApplication logInAlice(GameServer server) throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		connect(server);
		app.setSession("session-7");
		app.setUser(new ExpiringItem("alice", 50000, ""));
		return app;
	}

	/**
	 * Takes the screens started here off the app's pushes, closes its connection, drops its network listeners and stops the stand-in.
	 * A profile panel opened just before sends its requests from a thread 350 ms later: they go out first, as without them the app
	 * would open the connection again, for the next test, with this test's settings.
	 */
	public static void leave(GameServer server) throws Exception {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().endsWith(".ProfileLoadThread") || thread.getClass().getName().endsWith(".ProfileLoaderThread")) {
				thread.join(3000);
			}
		}
		for (Activity screen : screens) {
			ClientSession.getInstance().removeListener(screen);
		}
		screens.clear();
		ServerConnection.getInstance().disconnect();
		NotificationCenter.getInstance().clearListeners("NETWORK_NOTIFICATION");
		server.stop();
	}

	/** The lobby's join: the game's SBI 2 reply made into the table's data, as ui/JoinTableCallback does. */
	public static GameData tableData(String game, String table, String reply) throws Exception {
		GameData data = TableDataFactory.create(new JSONArray(reply), true, game);
		data.tableId = game;
		data.tableName = table;
		return data;
	}

	/** The game's screen for this table, as the lobby's OpenGameRunnable starts it. */
	public static Intent gameIntent(GameData data) {
		Intent intent = GameIntentRouter.createGameIntent(data.tableId, RuntimeEnvironment.getApplication());
		intent.putExtra("com.iwin.games.data.tabledata.id", data);
		return intent;
	}

	/** Joins the game's table from the lobby and opens its screen. */
	public static Activity openTable(String game, String table, String reply) throws Exception {
		return openTable(game, table, 0, reply);
	}

	/** Joins the table from a lobby row showing this stake: a reply with none takes the row's, as ui/JoinTableCallback does. */
	public static Activity openTable(String game, String table, long stake, String reply) throws Exception {
		GameData data = tableData(game, table, reply);
		if (data.tableMoney == 0) {
			data.tableMoney = stake;
		}
		Intent intent = gameIntent(data);
		return settle(start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent), 500);
	}

	/** Clicks the view showing this text in the popup window shown last; false if none. */
	public static boolean clickInPopup(String text) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View view = popup != null && popup.isShowing() ? find(popup.getContentView(), text) : null;
		return view != null && tap(view);
	}

	/**
	 * Taps the screen at the view's centre as a finger does: the touch goes to the window and the view
	 * that lie there, so a view that is covered, outside the window or without size is not reached.
	 * Runs the main looper after; returns false if the view is not shown.
	 */
	public static boolean tap(View view) {
		if (!view.isShown()) {
			return false;
		}
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		touch(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
		return true;
	}

	/** A finger's tap at this point of the screen. */
	public static void touch(float x, float y) {
		long down = SystemClock.uptimeMillis();
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger's drag along the bar from its start to where it shows this progress. */
	public static void slide(SeekBar bar, int progress) {
		int[] at = new int[2];
		bar.getLocationOnScreen(at);
		float from = at[0] + bar.getPaddingLeft(), y = at[1] + bar.getHeight() / 2f;
		float to = from + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / (float) bar.getMax();
		long down = SystemClock.uptimeMillis();
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
	}

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T started = Robolectric.buildActivity(screen, intent).setup().get();
		screens.add(started);
		return started;
	}

	/**
	 * Runs the main looper for the given time, opening each screen the app starts on the way;
	 * returns the screen in front at the end.
	 */
	public static Activity settle(Activity front, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(FRAME);
			Intent next = shadowOf(front).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				front = start(screen, next);
				continue;
			}
			Thread.sleep(20);
		}
		return front;
	}

	/**
	 * Hands the result that a finished screen set back to the screen that started it for a
	 * result, as the system does; returns the caller.
	 */
	public static Activity returnResult(Activity caller, Activity finished) {
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		return caller;
	}

	/** Runs the main looper until the condition holds or the time is up; returns whether it holds. */
	public static boolean waitFor(java.util.concurrent.Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(FRAME);
			if (condition.call()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** The texts of the visible TextViews (buttons too) of the screen and of a dialog over it, in layout order. */
	public static List<String> visibleTexts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			collect(dialog.getWindow().getDecorView(), texts);
		}
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	/** Taps the visible view showing this text, in a dialog over the screen or on the screen; false if none. */
	public static boolean clickText(Activity activity, String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View view = null;
		if (dialog != null && dialog.isShowing()) {
			view = find(dialog.getWindow().getDecorView(), text);
		}
		if (view == null) {
			view = find(activity.getWindow().getDecorView(), text);
		}
		return view != null && tap(view);
	}

	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Binds the adapter's row 0, whose picture at lateUrl is still on its way, hands that row's view to row 1, whose
	 * picture the cache holds, then lets row 0's picture arrive; returns the width of the picture the view then shows.
	 * The download runs at once, so what it leaves waits on the main looper and ends inside the test.
	 */
	public static int widthAfterALatePicture(Adapter adapter, String lateUrl, int pictureId) {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
		View row = adapter.getView(0, null, list);
		adapter.getView(1, row, list);
		ImageCache.getInstance().put(lateUrl, png(12));
		shadowOf(Looper.getMainLooper()).idle();
		return ((BitmapDrawable) ((ImageView) row.findViewById(pictureId)).getDrawable()).getBitmap().getWidth();
	}

	/** A square picture of the given width, as PNG bytes. */
	public static byte[] png(int width) {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		return png.toByteArray();
	}

	/** Draws the screen's window into a PNG file. */
	public static void screenshot(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		int width = Math.max(root.getWidth(), 1);
		int height = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View window = dialog.getWindow().getDecorView();
			window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
			window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
			canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
			window.draw(canvas);
		}
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}
}
