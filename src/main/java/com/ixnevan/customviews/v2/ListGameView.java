/*
 * Popup panel that shows a pager of game tiles and opens the chosen game. A game list is a JSON
 * array whose items are themselves arrays; parseGame turns each item into an ActivityEntry with a
 * target activity and icon, and GameConfigManager records it. initViews renders the list cached in
 * default SharedPreferences, then always requests a fresh one. onResponse caches that reply and
 * posts rendering through handler only when nothing was loaded. release drops references so late
 * replies are ignored.
 */
package com.ixnevan.customviews.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevan.games.GameConfigManager;
import com.ixnevan.games.football2014.FootballActivity;
import com.ixnevan.games.lottery.LotteryMainActivity;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.CommandCodes;
import com.ixnevan.net.http.GameApi;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.object.ImageCache;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.ForumActivity;
import com.ixnevan.ui.LobbyActivity_v2;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.us.profile.SavingCallback;
import com.ixnevan.utils.UrlOpener;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;
import com.ixnevan.utils.CryptoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListGameView extends PopupFolder {

	JSONArray gameArray;
	/**
	 * Keys are the decimal hash of a fixed string; String.hashCode is specified, so each key is
	 * the same on every run. gameListKey holds one title's list, bettingListKey every other
	 * title's.
	 */
	public static final String gameListKey = "" + "ib_game_list".hashCode();
	private static final String bettingListKey = "" + "ib_betting_list".hashCode();
	BaseActivity activity;
	SharedPreferences prefs;
	
	public ListGameView(Context context) {
		super(context);
		// The Handler binds to the constructing thread's looper; onResponse posts rendering
		// through it, and returns early while it is null.
		handler = new Handler();
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public ListGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListGameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A cached list is only parsed and registered, with parse errors ignored. The server is asked
	 * only when nothing is cached and the connection is up, with SavingCallback taking the reply.
	 */
	public static void loadCachedGames(Context activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		if (prefs.contains(gameListKey)) {
			try {
				ListGameView.cacheGames(new JSONArray(prefs.getString(gameListKey, "")));
			} catch (JSONException e) {
			}
		} else if (ServerConnection.getInstance().isConnected()) {
			ApiClient.requestGameList(new SavingCallback(activity), "SONGBAI");
		}
	}

	/**
	 * Expects the entry's extras to map "local" to a package name and "store" to a URI. An
	 * installed package starts through its launch intent; otherwise the store URI opens in an
	 * ACTION_VIEW intent. Both need setActivity to have been called.
	 */
	static void launchGameApp(ListGameView view, ActivityEntry game) {
		if (StringUtils.isAppInstalled(game.extras.get("local"), view.getContext())) {
			Intent launchIntent = view.getContext().getPackageManager()
					.getLaunchIntentForPackage(game.extras.get("local"));
			view.activity.startActivity(launchIntent);
		} else {
			Uri uri = Uri.parse(game.extras.get("store"));
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			intent.setData(Uri.parse(game.extras.get("store")));
			view.activity.startActivity(intent);
		}
	}
	
	/**
	 * Registers every parsed entry with GameConfigManager without building any views.
	 */
	private static void cacheGames(JSONArray array) throws JSONException {
		int gamesCount = array.length();
		for (int i = 0; i < gamesCount; i++) {
			JSONArray item = array.getJSONArray(i);
			ActivityEntry game = ListGameView.parseGame(item);
			if (game != null) {
				GameConfigManager.getInstance().addTable(game);
			}
		}
	}

	/*
	 * JSONArray item 0: game Identifier  (ex : lieng, phom, ...)
	 */
	private static synchronized ActivityEntry parseGame(JSONArray item) throws JSONException {
		// item[0] is matched case-insensitively to pick the activity and icon; requestCode carries
		// a drawable id that renderGames shows as the tile icon. Unknown names are logged and get
		// the default icon with LobbyActivity_v2; only LOTTERY and FOOTBALL open other activities.
		Class<? extends Activity> activity = null;
		int requestCode = R.drawable.icon_tlmb;
		String gameName = item.getString(0);
		
		if(gameName.equalsIgnoreCase("LIENG")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_lieng;
		}
		else if(gameName.equalsIgnoreCase("PHOM")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_phom;
		}
		else if(gameName.equalsIgnoreCase("POKER")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_poker;
		}
		else if(gameName.equalsIgnoreCase("TIENLEN_BAC")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_tlmb;
		}
		else if(gameName.equalsIgnoreCase("TIENLEN_NAM")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_tlmn;
		}
		else if(gameName.equalsIgnoreCase("BIG2")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_big2;
		}
		else if(gameName.equalsIgnoreCase("TLMB_DEMLA")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_tlmb;
		}
		else if(gameName.equalsIgnoreCase("TLMN_DEMLA")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_tlmn;
		}
		else if(gameName.equalsIgnoreCase("XITO")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_xito;
		}
		else if(gameName.equalsIgnoreCase("BAICAO")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_baicao;
		}
		else if(gameName.equalsIgnoreCase("CHUONG")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_chuong;
		}
		else if(gameName.equalsIgnoreCase("XAM")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_xam;
		}
		else if(gameName.equalsIgnoreCase("XIDZACH")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_xidach;
		}
		else if(gameName.equalsIgnoreCase("MAUBINH")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_maubinh;
		}
		else if(gameName.equalsIgnoreCase("BACAY")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_3cay;
		}
		else if(gameName.equalsIgnoreCase("LIENGMAU")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_liengmautay;
		}
		else if(gameName.equalsIgnoreCase("BACAYGA")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_3cayga;
		}
		else if(gameName.equalsIgnoreCase("OUT_ROULETTE")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_roulette;
		}
		else if(gameName.equalsIgnoreCase("OUT_BAU_CUA")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_baucua;
		}
		else if(gameName.equalsIgnoreCase("OUT_NEW_GAME")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_game_new;
		}
		else if(gameName.equalsIgnoreCase("OUT_PROM_GAME")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_game_km;
		}
		else if(gameName.equalsIgnoreCase("LONGHO")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_longho;
		}
		else if(gameName.equalsIgnoreCase("XOCDIA")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_xocdia;
		}
		else if(gameName.equalsIgnoreCase("BACCARAT")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_baccarat;
		}
		else if(gameName.equalsIgnoreCase("MAUBINH3")) {
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_poker3cards;
		}
		else if(gameName.equalsIgnoreCase("LOTTERY")) {
			activity = LotteryMainActivity.class;
			requestCode = R.drawable.icon_xoso;
		}
		else if(gameName.equalsIgnoreCase("FOOTBALL")) {
			activity = FootballActivity.class;
			requestCode = R.drawable.icon_bongda_new;
		} else {
			Logger.debug("GAME", gameName);
			activity = LobbyActivity_v2.class;
			requestCode = R.drawable.icon_game_default;
		}
		
		HashMap<String, String> imageList = null;
		int length = item.length();
		// An optional fourth element is a JSON object with "local" and "store"; if either is
		// missing the exception is swallowed and the map stays null.
		if (length > 3) {
			try {
				JSONObject info = item.getJSONObject(3);
				String local = info.getString("local");
				String store = info.getString("store");
				imageList = new HashMap<String, String>();
				imageList.put("local", local);
				imageList.put("store", store);
			} catch (Exception ignored) {
				// no app link info
			}
		}
		
		// Strings come from item[0] and item[1], and the icon id goes in as the request code;
		// item[2] is not read here.
		ActivityEntry game = new ActivityEntry(activity, item.getString(0), item.getString(1), requestCode, imageList);
		// With five or more elements, item[4] becomes the description and item[5] the label, null
		// when absent; a three-element item gets no link map, description or label.
		if (item.length() > 4) {
			game.description = item.getString(4);
			game.label = item.optString(5, null);
		}
		return game;
	}

	static void openEventLink(ListGameView view, ActivityEntry game) {
		// description holds the link. A link ending in a fixed fragment opens through UrlOpener.
		// Any other gets a "?" if it has none, then "&" plus the session, so "page" becomes
		// "page?&" followed by the session. It then opens in ForumActivity with request code 1001
		// after CryptoUtil.resolveUrl.
		if (game.description.endsWith("#forumibet88")) {
			new UrlOpener(view.activity).open(game.description);
		} else {
			if (game.description.indexOf('?') == -1) {
				game.description = game.description.concat("?");
			}
			game.description = game.description.concat("&" + ((MyApplication) view.activity.getApplication()).getSession());
			Intent intent = new Intent(view.activity.getApplicationContext(), ForumActivity.class);
			intent.putExtra("com.ixnevan.us.forum_flag", false);
			intent.putExtra("com.ixnevan.us.forum_title", game.getSubtitle());
			intent.putExtra("com.ixnevan.us.web_url", CryptoUtil.resolveUrl(view.getContext(), game.description));
			view.activity.startActivityForResult(intent, 1001);
		}
	}

	static void openGame(ListGameView view, ActivityEntry game) {
		// The loading overlay goes up before the request; info is requested by the entry's title,
		// and ListGameLotteryCallback gets the reply.
		view.activity.setLoadingVisible(true);
		GameApi.getGameInfo(new ListGameLotteryCallback(view, game), game.getTitle());
	}
	
	final void renderGames() throws JSONException {
		// An empty list only hides the loading view and leaves the pager untouched.
		if (gameArray.length() == 0) {
			loadingView.setVisibility(View.GONE);
			return;
		}
		
		List<View> newItems = new ArrayList<View>();
		int gamesCount = gameArray.length();
		for (int i = 0; i < gamesCount; i++) {
			JSONArray item = gameArray.getJSONArray(i);
			ActivityEntry game = ListGameView.parseGame(item);
			if (game == null) continue;
			
			GameConfigManager.getInstance().addTable(game);
			
			View hItem = View.inflate(getContext(), R.layout.view_one_game, null);
			hItem.setOnClickListener(new ListGameItemClickListener(this, game));
			
			ImageView icon = (ImageView) hItem.findViewById(R.id.game_icon);
			icon.setImageResource(game.getRequestCode());
			((TextView) hItem.findViewById(R.id.game_name)).setText(game.getSubtitle());
			Logger.debug("View", "add event item");
			newItems.add(hItem);			
			if (game.label != null && game.label.length() > 0) {
				// Bytes returned at once are decoded and scaled to 140 by 140 here; a null result
				// leaves the resource icon, with ImageLoadObserver registered for the image.
				byte[] data = ImageCache.getInstance().fetch(new ImageLoadObserver(this, icon), game.label);
				if (data != null) {
					icon.setImageBitmap(Bitmap.createScaledBitmap(
											BitmapFactory.decodeByteArray(data, 0, data.length),
											140, 140, true));
				}
			}
		}
		loadingView.setVisibility(View.GONE);
		GamePagerAdapter adapter = (GamePagerAdapter) pager.getAdapter(); 
		// New tiles are appended to the adapter's views, so each render adds to what is already
		// there.
		adapter.views.addAll(newItems);
		adapter.notifyDataSetChanged();
		indicator.setPageCount(adapter.getCount());
		// Indicator and arrows show only when not hiding and with more than one page: the first
		// page hides the back arrow, the last hides the next arrow, and a middle page leaves both
		// as they were.
		if (!hiding && pager.getAdapter().getCount() > 1) {
			indicator.setVisibility(View.VISIBLE);
			if (pager.getCurrentItem() == 0) {
				prePageButton.setVisibility(View.GONE);
				nextPageButton.setVisibility(View.VISIBLE);
			} else if (pager.getCurrentItem() == pager.getAdapter().getCount() - 1) {
				prePageButton.setVisibility(View.VISIBLE);
				nextPageButton.setVisibility(View.GONE);
			}
		}
	}

	Handler handler;
	public final void initViews() {
		try {
			// setGameItem must come first, since the title picks the key: one title reads
			// gameListKey, every other reads bettingListKey.
			gameArray = new JSONArray(prefs.getString(gameItem.getTitle().equals("SONGBAI") ? ListGameView.gameListKey : bettingListKey, ""));
			if (gameArray.length() > 0) {
				loadingView.setVisibility(View.GONE);
				renderGames();
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The fresh list is requested even when a cached one was rendered.
		ApiClient.requestGameList(callback, gameItem.getTitle());
	}
	
	ResponseCallback callback = new ListGameApiCallback(this);

	public final void onResponse(JsonObjectPacket response) throws JSONException {
		Logger.debug(gameListKey, "List game: " + response.toString());
		// After release both fields are null, so a late reply is dropped.
		if (gameItem == null || handler == null) {
			return;
		}
		// Only an HME payload carries a list, taken from the first element of its "ok" array; only
		// that one title's list is saved.
		if (StringUtils.isEqual(response.payload, CommandCodes.HME)) {
			JSONArray responseArray = response.getJsonArray("ok").getJSONArray(0);
			if (gameItem.getTitle().equals("SONGBAI")) {
				prefs.edit().putString(gameListKey, responseArray.toString()).commit();
			}

			// A list already loaded is never replaced here, and rendering is posted through
			// handler rather than run on the callback's thread.
			if (gameArray == null || gameArray.length() == 0) {
				gameArray = responseArray;
				handler.post(new ListGameRefreshRunnable(this));
			}
		}
	}

	ActivityEntry gameItem;
	public final void setGameItem(ActivityEntry gameItem) {
		this.gameItem = gameItem;
	}

	public final void setActivity(BaseActivity activity) {
		this.activity = activity;
	}

	public final void showMessage(String message) {
		activity.notifyMessage(message);
	}

    public final void initAnimations() {
		try {
			// Requests the event service with no body and no extra string;
			// ListGameResponseCallback handles the reply and a JSON error is ignored.
			ApiClient.sendPath("http://dl.gameportal.example/services/event/services.php", (JSONObject) null, (String) null,
					(ResponseCallback) new ListGameResponseCallback(this));
		} catch (JSONException e) {
		}
	}

	@Override
	protected final void release() {
		// The superclass releases first; the nulled fields make onResponse return early for any
		// reply still in flight.
		super.release();
		gameItem = null;
		gameArray = null;
		activity = null;
		prefs = null;
		callback = null;
		handler = null;
	}
}
