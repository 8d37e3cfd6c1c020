package com.ixnevan.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Environment;

import com.ixnevan.ui.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for strings in the chosen language, {name} placeholders, packet codes, installed apps,
 * and values kept on external storage.
 */
public final class StringUtils {
	/**
	 * Matches {name} where name is letters, digits or underscores.
	 */
	private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");

	private StringUtils() {
	}

	/** The string resource in the language the user chose (AppLocale.language). */
	public static String getString(Context context, int resId) {
		// The configuration is copied so the context's own configuration is left unchanged.
		Configuration config = new Configuration(context.getResources().getConfiguration());
		config.setLocale(new Locale(AppLocale.language));
		// Each call builds a new context for the chosen locale.
		return context.createConfigurationContext(config).getString(resId);
	}

	/** Replaces each {name} in the text with the app's string resource of that name. */
	public static String translate(Context context, String text) {
		if (text == null) {
			return null;
		}
		Matcher m = PLACEHOLDER.matcher(text);
		// StringBuffer is used because Matcher.appendReplacement takes one.
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			// An id of 0 means there is no string of that name, and the placeholder is then left
			// as written.
			int id = context.getResources().getIdentifier(m.group(1), "string", context.getPackageName());
			// quoteReplacement keeps a $ or \ in the resource text from being read as a group
			// reference.
			m.appendReplacement(out, Matcher.quoteReplacement(id == 0 ? m.group() : getString(context, id)));
		}
		m.appendTail(out);
		return out.toString();
	}

	/** Whether two packet codes are the same. */
	public static boolean isEqual(byte[] code, byte[] other) {
		// Two nulls count as equal. Null and non-null do not.
		return Arrays.equals(code, other);
	}

	public static boolean isSameCode(String code, byte[] other) {
		// The string is converted with the platform's default charset before the bytes are
		// compared.
		return code != null && isEqual(code.getBytes(), other);
	}

	public static boolean isAppInstalled(String packageName, Context context) {
		if (packageName == null) {
			return false;
		}
		try {
			// Flags 0 only checks that the package exists.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static String getCardsOpenedText(Context context) {
		return getString(context, R.string.cards_opened);
	}

	/**
	 * A value kept on external storage under folder/channel/name, so that it outlives a
	 * reinstall: the saved value when there is one, else the given value, saved there.
	 */
	public static String loadValue(String folder, String channel, String name, String value) {
		File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + channel + "/" + name);
		try {
			if (file.exists()) {
				// The whole file is read into one buffer sized from its length.
				byte[] buffer = new byte[(int) file.length()];
				FileInputStream in = new FileInputStream(file);
				try {
					int read = in.read(buffer);
					// read returns -1 on an empty file, and Math.max turns that into an empty
					// string. trim drops surrounding whitespace and newlines.
					return new String(buffer, 0, Math.max(read, 0), "UTF-8").trim();
				} finally {
					in.close();
				}
			}
			// Only a non-empty value is saved, and only when its folder exists or can be made.
			// Otherwise the value is returned unsaved.
			if (value != null && value.length() > 0 && (file.getParentFile().isDirectory() || file.getParentFile().mkdirs())) {
				FileOutputStream out = new FileOutputStream(file);
				try {
					out.write(value.getBytes("UTF-8"));
				} finally {
					out.close();
				}
			}
		} catch (IOException e) {
			// On an I/O error the given value is returned.
			Logger.error("StringUtils", "loadValue " + file, e);
		}
		return value;
	}
}
