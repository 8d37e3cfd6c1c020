/*
 * Stand-in for the Flurry analytics agent, under the obfuscated name the code calls (t):
 * session start and end, and events. It records nothing.
 */
package com.flurry.android;

import android.content.Context;

import java.util.Map;

public final class t {
	/** Turns off the agent's own logging. */
	public static void b() {
	}

	/** Starts a session with the app's key. */
	public static void a(Context context, String apiKey) {
	}

	/** Turns on crash reports. */
	public static void c() {
	}

	/** Ends the session. */
	public static void a(Context context) {
	}

	/** An event with its parameters. */
	public static void a(String event, Map<String, String> parameters) {
	}
}
