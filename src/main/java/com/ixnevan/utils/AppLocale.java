package com.ixnevan.utils;

/** The language the app shows and sends to the server: "vi" or "en". */
public final class AppLocale {
	/**
	 * Defaults to "vi". Code that sets it should keep to "vi" or "en".
	 */
	public static String language = "vi";

	private AppLocale() {
	}
}
