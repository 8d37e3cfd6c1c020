package com.ixnevan.utils;

/**
 * The build's switches. Each is read where the code branches on it; the values are those of
 * a release build for the normal server: no debugging, no VIP session until one is opened.
 */
public final class AppConfig {
	/** Debug logging and debug-only checks. */
	public static boolean debug = false;
	/** Set while the app is connected to the VIP server. */
	public static boolean vipMode = false;
	/** Connects to PREF_HOST/PREF_PORT, the normal server. */
	public static boolean defaultMode = true;
	/** Stops room pushes (GME 0 and 1) from reaching the screen. */
	public static boolean suppressRoomUpdates = false;
	/** Shows a player's id instead of the name at the table. */
	public static boolean hidePlayerNames = false;
	/** Hides a player's extra info (the avatar link) at the table. */
	public static boolean hideInfo = false;
	/** Keeps only the name and money of a user, not the avatar. */
	public static boolean compactFormat = false;
	public static boolean billingEnabled = true;
	/** Hides buying chips with cards and the cash panel actions. */
	public static boolean restrictedMode = false;
	/** Lets the user point the app at another server address. */
	public static boolean canChangeIp = false;
	/** Asks for the language at first start. */
	public static boolean langSelection = true;
	/** Checks the user's address with the location service before connecting. */
	public static boolean checkIp = false;
	/** Reads the raw "app" file for extra settings. */
	public static boolean loadExtraConfig = false;
	public static boolean loadExtraConfigAlt = false;
	/** Reads the "cnf" raw file for settings. */
	public static boolean cnfEnabled = false;
	/** SMS bodies in the TVA format. */
	public static boolean tvaSmsFormat = false;
	public static boolean smsSuffixEnabled = false;
	public static boolean extraSmsSuffixEnabled = false;
	public static boolean useInAppPurchase = false;
	public static boolean forceInAppPurchase = false;
	/** Shows gold and the user id on the account screen. */
	public static boolean showGoldAndId = false;
	public static boolean trackingEnabled = false;
	public static boolean referrerTrackingEnabled = false;
	/** Sends the push registration to the activation server. */
	public static boolean activationEnabled = false;

	/**
	 * No instances. The switches are mutable statics, so a change made anywhere applies app-wide
	 * to every later read.
	 */
	private AppConfig() {
	}
}
