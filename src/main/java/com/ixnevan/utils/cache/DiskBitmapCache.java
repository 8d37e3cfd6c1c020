package com.ixnevan.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Bitmaps kept as files in a folder of the app's cache, one file per key. */
public class DiskBitmapCache {
	private final File directory;
	private final Bitmap.CompressFormat format;

	public DiskBitmapCache(Context context, String name, Bitmap.CompressFormat format) {
		this.directory = new File(context.getCacheDir(), name);
		// If the folder cannot be made, lookups find no file and return null.
		this.directory.mkdirs();
		this.format = format;
	}

	public Bitmap getBitmap(String key) {
		// The file name is the key plus the lowercase format name, e.g. key "a" with PNG gives
		// "a.png". Keys must be valid file names.
		File file = new File(directory, key + "." + format.name().toLowerCase());
		// decodeFile also returns null for a file it cannot decode.
		return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}

	public File getDirectory() {
		return directory;
	}
}
