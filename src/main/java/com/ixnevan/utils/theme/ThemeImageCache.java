/*
 * Process-wide singleton that supplies theme bitmaps: game table backgrounds, the app background,
 * the loading image and one more background image. Each getter first tries a cached copy keyed by
 * an image location, looking in the in-memory ImageCache and then in a disk cache. Failing that,
 * it falls back to a bundled drawable. init must run before the getters, since they read the
 * context, the default shared preferences and the disk cache that it sets. VIP mode replaces the
 * table and app backgrounds with the vip_bg drawable.
 */
package com.ixnevan.utils.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import com.ixnevan.object.ImageCache;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.cache.DiskBitmapCache;

import java.io.IOException;
import java.util.Hashtable;

public final class ThemeImageCache {
	private static int counter = 0;

	/**
	 * Preference keys under which the loading image and background locations are stored.
	 */
	private final String loadingUrlKey;
	private final String backgroundUrlKey;

	private String tetBackgroundPath;
	private String loadingUrl;
	private String backgroundUrl;
	/**
	 * Maps a game code to a cached image location; getTableBitmap looks it up.
	 */
	private Hashtable<String, String> imagePaths;
	/**
	 * Fallback drawable for each game code; most map to bg_table, and a few games have their own
	 * table art.
	 */
	private Hashtable<String, Integer> defaultImageIds;
	private Hashtable<String, String> pendingUrls;
	private DiskBitmapCache diskCache;
	private final Object lock;
	/**
	 * While false, loadCachedBitmap returns null and every getter uses its bundled drawable.
	 */
	private boolean cacheEnabled;

	private Context context;
	private SharedPreferences preferences;

	/**
	 * Decoded once by getBackground and then returned by its later calls.
	 */
	private Bitmap backgroundBitmap;

	private ThemeImageCache() {
		loadingUrlKey = "LOADING_URL_KEY";
		backgroundUrlKey = "BACKGROUND_URL_KEY";

		tetBackgroundPath = "";
		loadingUrl = "";
		backgroundUrl = "";
		imagePaths = new Hashtable<String, String>();
		defaultImageIds = new Hashtable<String, Integer>();
		pendingUrls = new Hashtable<String, String>();
		lock = new Object();
		cacheEnabled = false;

		backgroundBitmap = null;

		defaultImageIds.put("PHOM", new Integer(R.drawable.bg_table));
		defaultImageIds.put("POKER", new Integer(R.drawable.bg_table));
		defaultImageIds.put("XITO", new Integer(R.drawable.bg_table));
		defaultImageIds.put("LIENG", new Integer(R.drawable.bg_table));
		defaultImageIds.put("TIENLEN_NAM", new Integer(R.drawable.bg_table));
		defaultImageIds.put("TLMN_DEMLA", new Integer(R.drawable.bg_table));
		defaultImageIds.put("TIENLEN_BAC", new Integer(R.drawable.bg_table));
		defaultImageIds.put("TLMB_DEMLA", new Integer(R.drawable.bg_table));
		defaultImageIds.put("BAICAO", new Integer(R.drawable.bg_table));
		defaultImageIds.put("CHUONG", new Integer(R.drawable.bg_table_chuong));
		defaultImageIds.put("BACAY", new Integer(R.drawable.bg_table));
		defaultImageIds.put("LIENGMAU", new Integer(R.drawable.bg_table));
		defaultImageIds.put("BACAYGA", new Integer(R.drawable.bg_table));
		defaultImageIds.put("XAM", new Integer(R.drawable.bg_table));
		defaultImageIds.put("MAUBINH", new Integer(R.drawable.bg_table));
		defaultImageIds.put("BIG2", new Integer(R.drawable.bg_table));
		defaultImageIds.put("LONGHO", new Integer(R.drawable.bg_table_longho));
		defaultImageIds.put("XOCDIA", new Integer(R.drawable.bg_game_xocdia_table_img));
		defaultImageIds.put("BACCARAT", new Integer(R.drawable.bg_table_longho));
		defaultImageIds.put("MAUBINH3", new Integer(R.drawable.bg_game_poker3card_img));
	}

	private static volatile ThemeImageCache instance;

	public static ThemeImageCache getInstance() {
		if (instance == null) {
			instance = new ThemeImageCache();
		}
		return instance;
	}

	private Bitmap loadCachedBitmap(final String location) {
		Bitmap b = null;

		if (!cacheEnabled) {
			return null;
		}

		// Memory is checked first; on a miss the disk cache is keyed by the decimal hash code of
		// the location, so "abc" gives "96354".
		final byte [] boxedBytes = ImageCache.getInstance().get(location);
		if (boxedBytes == null) {
			b = diskCache.getBitmap(Integer.toString(location.hashCode()));

		} else {
			b = BitmapFactory.decodeByteArray(boxedBytes, 0, boxedBytes.length);

		}
		return b;
	}

	public Bitmap getGameTableBitmap(String tableImage)
	{
		Bitmap b = null;

		// Only these game codes have a separate table image; any other code returns null.
		if (tableImage.equals("LONGHO") || tableImage.equals("BACCARAT")) {
			b = BitmapFactory.decodeResource(context.getResources(), 
					R.drawable.img_table_longho);			
		} else if (tableImage.equals("XOCDIA")) {
			b = BitmapFactory.decodeResource(context.getResources(), 
					R.drawable.src_game_xocdia_table_img);
		} else if (tableImage.equals("MAUBINH3")) {
			b = BitmapFactory.decodeResource(context.getResources(), 
					R.drawable.src_poker3cards_table_img);
		}

		return b;
	}

	public String getCachePath() {
		return diskCache.getDirectory().getAbsolutePath();
	}

	public void init(Context appContext) {
		context = appContext;
		preferences = PreferenceManager.getDefaultSharedPreferences(appContext);

		try {
			// keeps the IOException handler below reachable
			if (false) {
				throw (IOException) null;
			}
			diskCache = new DiskBitmapCache(appContext, "themes", Bitmap.CompressFormat.PNG);

		} catch (final IOException ex) {
			// A failed disk cache leaves caching off, so the getters fall back to drawables.
			diskCache = null;
			cacheEnabled = false;
			ex.printStackTrace();
		}

	}

	public Bitmap getTableBitmap(final String gameCode) {
		Bitmap b = null;

		// VIP mode skips the per-game lookup and returns a fresh decode of vip_bg on each call.
		if (AppConfig.vipMode) {
			// vip game
			b = BitmapFactory.decodeResource(context.getResources(), R.drawable.vip_bg);
			return b;
		}

		String rs = "";
		if (imagePaths.containsKey(gameCode)) {
			rs = imagePaths.get(gameCode);
		}

		// Games without a stored location keep rs empty and go straight to the default drawable.
		if (rs.length() > 0) {
			b = loadCachedBitmap(rs);
		}

		if (b == null) {
			// The default lookup expects gameCode to be one of the keys registered in the
			// constructor.
			int resourceId = defaultImageIds.get(gameCode);
			b = BitmapFactory.decodeResource(context.getResources(), resourceId);
		}

		return b;
	}

	public Bitmap getBackground() {

		if (AppConfig.vipMode) {
			// vip game
			Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.vip_bg);
			return b;
		}

		if (backgroundBitmap == null) {
			Logger.log("getBackground");
			Bitmap newBackgroundBitmap = null;
			// The location is read from preferences only while the field is still empty.
			if (backgroundUrl == null || backgroundUrl.length() == 0) {
				backgroundUrl = preferences.getString(backgroundUrlKey, "");
			}

			if (backgroundUrl.length() > 0) {
				newBackgroundBitmap = loadCachedBitmap(backgroundUrl);
			}

			// Without a cached image, the bundled loading_background_tet drawable is decoded with
			// default options.
			if (newBackgroundBitmap == null && context != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();

				newBackgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_background_tet, options);
			}

			backgroundBitmap = newBackgroundBitmap;
		}

		return backgroundBitmap;
	}

	public Bitmap getLoadingBitmap() {
		Bitmap b = null;
		// Like getBackground, it reads the saved location lazily, but the result is decoded anew
		// on each call.
		if (loadingUrl == null || loadingUrl.length() == 0) {
			loadingUrl = preferences.getString(loadingUrlKey, "");
		}

		if (loadingUrl.length() > 0) {
			b = loadCachedBitmap(loadingUrl);
		}

		if (b == null && context != null) {
			b = BitmapFactory.decodeResource(context.getResources(), R.drawable.splash_img_tet);
		}

		return b;
	}

	public Bitmap getTetBackground() {
		Bitmap b = null;
		// An empty path skips the cache and goes straight to the bundled background_img_tet
		// drawable.
		if (tetBackgroundPath.length() > 0) {
			b = loadCachedBitmap(tetBackgroundPath);
		}

		if (b == null && context != null) {
			b = BitmapFactory.decodeResource(context.getResources(), R.drawable.background_img_tet);
		}

		return b;
	}

}
