package com.ixnevan.vip;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.customviews.HomeGalleryItemView;
import com.ixnevan.customviews.ItemClickCallback;
import com.ixnevan.games.GameConfigManager;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.ui.R;
import com.ixnevan.vip.api.VipRequests;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * VIP home: the list of the VIP games; a game opens its VIP lobby.
 */
public class VipHomeActivity extends VipBaseActivityOutGame {
	View loadingView;
	TextView messageView;
	LinearLayout gameListLayout;
	private final ItemClickCallback gameClickListener = new GameItemClickListener(this);

	/** Adds a game to the list, its lobby with the one rule tab [code, name]; a click on it goes to the callback */
	final ActivityEntry addGameItem(Class<? extends Activity> activity, String title, String desc, int iconId,
			ItemClickCallback callback) throws JSONException {
		// The entry is registered with GameConfigManager and its single rule pair stored under the
		// title before the tile is added. A click can therefore find both.
		ActivityEntry game = new ActivityEntry(activity, title, desc, iconId);
		HomeGalleryItemView galleryItem = new HomeGalleryItemView(getApplicationContext());
		galleryItem.setItem(game);
		galleryItem.setClickListener(callback);
		GameConfigManager.getInstance().addTable(game);
		// This stores [[title, desc]]. For title "xx" and desc "Game X", the data under "xx" is
		// [["xx","Game X"]].
		GameConfigManager.getInstance().putData(title, new JSONArray().put(new JSONArray().put(title).put(desc)));
		gameListLayout.addView(galleryItem);
		return game;
	}

	/** Opens the lobby of the chosen game */
	final void onGameSelected(ActivityEntry entry) {
		// This goes through the same listener held in gameClickListener, so it opens the lobby as
		// a click handled by it does.
		gameClickListener.onItemClicked(entry);
	}

	/** ok = [[[code, title], ...]] */
	@Override
	protected final void processGameResponse(JsonObjectPacket response) throws JSONException {
		// Only the first element of "ok" is used. An empty "ok" array makes getJSONArray(0) throw
		// JSONException to the caller.
		JSONArray games = response.getJsonArray("ok").getJSONArray(0);
		// Views may only be changed on the UI thread, so the list is built through runOnUiThread.
		runOnUiThread(new GameListRunnable(this, games));
	}

	final void loadGameList() {
		// The loader is shown and any earlier message hidden before the request, so a repeated
		// call starts from a clean state.
		loadingView.setVisibility(View.VISIBLE);
		messageView.setVisibility(View.GONE);
		VipRequests.requestGameList(sessionListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.vip_home);
		loadingView = findViewById(R.id.vip_home_loading);
		messageView = (TextView) findViewById(R.id.vip_home_message);
		gameListLayout = (LinearLayout) findViewById(R.id.vip_home_game_list);
		// This needs the three views above, so it runs after they are looked up.
		loadGameList();
	}
}
