/*
 * Shows a shop of items for one player. The category list and each category's items are first
 * rendered from any JSON stored in shared preferences under the request path, then requested again
 * through ApiClient.sendPath. showCategories adds a button per category and loads the first
 * category; showItems appends items to the grid's adapter. showBuyDialog prices an item for the
 * given player or, when a player id list was passed, for all of them. finishWithItem returns the
 * choice as the activity result.
 */
package com.ixnevan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevan.customviews.BreadToast;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.object.ImageCache;
import com.ixnevan.object.ShopCate;
import com.ixnevan.object.ShopItem;
import com.ixnevan.us.adapter.ShopItemAdapter;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopActivity extends BaseActivityOutGame {
	private TextView titleView;
	private BreadToast tagsView;
	private GridView gridView;
	ProgressBarChipSilver progressBar;
	TextView messageView;
	SharedPreferences prefs;
	/**
	 * Stays null unless the caller passed EXTRA_ALLPLAYERID; a null value hides the buy-for-all
	 * button.
	 */
	private String[] allPlayerIds = null;
	private String player;
	
	ShopItemAdapter adapter;
	
	/**
	 * Loads one category's items, first from the JSON cached under tabUrl and then by requesting
	 * tabUrl with a ShopTabCallback. With nothing cached, the empty default makes the JSONObject
	 * constructor throw; that is only logged, so the network request still goes out.
	 */
	void createReconnectDialog(final String tabUrl) {
		String tabCached = prefs.getString(tabUrl, "");
		try {
			JSONObject cacheTab = new JSONObject(tabCached);
			showItems(cacheTab);
		} catch (JSONException e) {
			Logger.error("ShopActivity_JDOE", "Error@loadShopCateProxy:" + e.getMessage(), e);
		}
		try {
			ResponseCallback shopTabProxy = new ShopTabCallback(this, tabUrl);
			ApiClient.sendPath(tabUrl, (JSONObject) null, (String) null, shopTabProxy);
		} catch (JSONException e) {
			Logger.error("ShopActivity_JDOE", "Error@loadTabContentProxy:" + e.getMessage(), e);
		}
	}
	
	static void showLoading(ShopActivity activity) {
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.messageView.setVisibility(View.VISIBLE);
		activity.messageView.setText(activity.getString(R.string.shop_loading));
	}
	
	/**
	 * Expects data.content to hold a title and a cates array. A null response shows the load-error
	 * message. A missing data or content key makes getJSONObject throw, and because that call sits
	 * outside the try, the exception reaches the caller.
	 */
	void showCategories(JSONObject response) throws JSONException {
		if (response == null) {
			showLoadError();
			return;
		}
		JSONObject data = response.getJSONObject("data").getJSONObject("content");
		if (data == null) {
			showLoadError();
			return;
		}
		try {
			String title = data.getString("title");
			titleView.setText(title);
			
			JSONArray cateJson = data.getJSONArray("cates");
			int n = cateJson.length();
			// An empty category list shows the no-items text through goToLogin.
			if (n > 0) {
				hideLoading();
			} else {
				goToLogin();
			}
			for (int i = 0; i < n; i++) {
				ShopCate cate = new ShopCate(cateJson.getJSONObject(i));
				tagsView.addButton(cate.getName(), new CategoryClickListener(this, cate));
				// Only the first category's items are loaded and its button selected when the list
				// arrives.
				if (i == 0) {
					createReconnectDialog(cate.getUrl());
					tagsView.selectFirst();
				}
			}
		} catch (JSONException e) {
			Logger.error("ShopActivity_JDOE", "Error@onComplete:" + e.getMessage(), e);
			showLoadError();
			return;
		}
	}
	
	/**
	 * Expects data.content to be an array of items; each item is appended to the adapter, which is
	 * then told to redraw. An empty array shows the no-items text. A malformed item is logged, and
	 * the items added before it stay in the adapter.
	 */
	protected final void showItems(JSONObject response) throws JSONException {
		JSONArray items = response.getJSONObject("data").getJSONArray("content");
		if (items == null) {
			showLoadError();
			return;
		}
		try {
			int n = items.length();
			if (n == 0) {
				goToLogin();
			} else {
				hideLoading();
				for (int i = 0; i < n; i++) {
					adapter.add(new ShopItem(items.getJSONObject(i)));
				}
				adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			Logger.error("ShopActivity_JDOE", "Error@onComplete:" + e.getMessage(), e);
			return;
		}
	}
	
	/**
	 * Hides the spinner and shows the no-items text.
	 */
	private void goToLogin() {
		progressBar.setVisibility(View.GONE);
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(getString(R.string.shop_loadnone));
	}
	
	private void hideLoading() {
		progressBar.setVisibility(View.GONE);
		messageView.setVisibility(View.GONE);
	}
	
	/**
	 * Hides the spinner and shows the load-error text.
	 */
	private void showLoadError() {
		progressBar.setVisibility(View.GONE);
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(getString(R.string.shop_loaderror));
	}
	
	protected final void showBuyDialog(ShopItem item) {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setCloseListener(new ShopDialogCloseListener(this));
		
		View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_shop_buyitem, null);
		ImageView itemIcon = (ImageView) dialogView.findViewById(R.id.icon);
		TextView itemName = (TextView) dialogView.findViewById(R.id.name);
		TextView itemChip = (TextView) dialogView.findViewById(R.id.chip);
		Button buyForOne = (Button) dialogView.findViewById(R.id.buyforone);
		Button buyForAll = (Button) dialogView.findViewById(R.id.buyforall);
		
		if (allPlayerIds == null) {
			buyForAll.setVisibility(View.GONE);
		} else {
			// Both coin prices are multiplied by the number of players and summed; with 3 players,
			// gcoin 10 and ncoin 0, the label shows 30$.
			int totalCharge = allPlayerIds.length * item.getGcoin() + allPlayerIds.length * item.getNcoin();
			buyForAll.setText(getString(R.string.shop_buyitem_forall) + " (" + totalCharge + "$)");
		}
		
		// The single-player price is gcoin plus ncoin, e.g. 10 + 0 = 10.
		int charge = item.getGcoin() + item.getNcoin();
		buyForOne.setText(getString(R.string.shop_buyitem_forone) + " " + player + " (" + charge + "$)");
		itemName.setText(item.getItemName());
		// Shows ncoin with the silver icon when it is positive, otherwise gcoin with the gold
		// icon; when neither is positive the chip keeps its layout text.
		if (item.getNcoin() > 0) {
			itemChip.setText(item.getNcoin() + "");
			itemChip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.chipsilversmall), null, null, null);
		} else if (item.getGcoin() > 0) {
			itemChip.setText(item.getGcoin() + "");
			itemChip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.chipgoldsmall), null, null, null);
		}
		itemChip.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dimen5));
		// The large image is taken only from ImageCache; on a cache miss the icon keeps whatever
		// the layout sets.
		byte[] bitmapData = ImageCache.getInstance().get(item.getItemUrlLarge());
		if (bitmapData != null) {
			itemIcon.setImageBitmap(BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length));
		}

		builder.setCustomView(dialogView);
		Dialog dialog = builder.buildLinearDialog();
		
		// The listeners are attached after buildLinearDialog so that each can be given the dialog.
		buyForAll.setOnClickListener(new BuyForAllListener(this, item, dialog));
		buyForOne.setOnClickListener(new BuyForOneListener(this, item, dialog));
		
		dialog.show();
	}
	
	/**
	 * Returns RESULT_OK with the item and its targets. When selected is true, the target is a
	 * one-element array holding the current player; otherwise it is allPlayerIds, which may be
	 * null.
	 */
	protected final void finishWithItem(ShopItem shopItem, boolean selected) {
		Intent intent = new Intent();
		intent.putExtra("com.ixnevan.us.ShopActivity.EXTRA_SHOPITEM", shopItem);
		intent.putExtra("com.ixnevan.us.ShopActivity.EXTRA_TO", selected ? new String[]{this.player} : allPlayerIds);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public final void onArrayResponse(JSONArray response) {}

	@Override
	protected final void onSetup() {
		titleView.setText(R.string.shop_title);
	}

	/**
	 * Without extras the activity finishes, yet the grid listener and onSetup below still run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.base_shop);
		
		this.settingButton.setVisibility(View.GONE);
		this.titleView = (TextView) findViewById(R.id.title);
		this.tagsView =  (BreadToast) findViewById(R.id.tags);
		this.gridView = (GridView) findViewById(R.id.grid);
		this.progressBar = (ProgressBarChipSilver) findViewById(R.id.progressbar);
		this.messageView = (TextView) findViewById(R.id.message);
		
		this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		adapter = new ShopItemAdapter(getApplicationContext(), new ArrayList<ShopItem>());
		gridView.setAdapter(adapter);
		Bundle args = getIntent().getExtras();
		if (args == null) {
			finish();
		} else {
			player = args.getString("com.ixnevan.us.ShopActivity.EXTRA_PLAYER");
			if (args.containsKey("com.ixnevan.us.ShopActivity.EXTRA_ALLPLAYERID")) {
				allPlayerIds = args.getStringArray("com.ixnevan.us.ShopActivity.EXTRA_ALLPLAYERID");
			}
			
			// try-catch to load shop category list
			String shopCateCached = prefs.getString("/apis/shopping/listcates", "");
			try {
				JSONObject cacheShopCate = new JSONObject(shopCateCached);
				showCategories(cacheShopCate);
			} catch (JSONException e) {
				Logger.error("ShopActivity_JDOE", "Error@loadShopCateProxy:" + e.getMessage(), e);
			}
			try {
				ResponseCallback shopProxy = new ShopCatesCallback(this);
				ApiClient.sendPath("/apis/shopping/listcates", (JSONObject) null, (String) null, shopProxy);
			} catch (JSONException e) {
				Logger.error("ShopActivity_JDOE", "Error@loadShopCateProxy:" + e.getMessage(), e);
			}
		}
		
		gridView.setOnItemClickListener(new ShopItemClickListener(this));
		
		// Runs after any cached categories were shown, so the title ends as shop_title even if the
		// cached data set a different title.
		this.onSetup();
	}
}
