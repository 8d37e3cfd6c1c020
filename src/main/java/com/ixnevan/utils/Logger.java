/*
 * Routes the app's log calls to android.util.Log. Overloads without a tag fall back to TAG.
 */
package com.ixnevan.utils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The app's log: debug, info and error lines go to android.util.Log under a tag.
 * Debug lines are written only when AppConfig.debug is on.
 */
public final class Logger {
	private static final String TAG = "Program";

	private Logger() {
	}

	/**
	 * Without a tag, log writes a debug line under TAG, so it is dropped unless AppConfig.debug is
	 * on.
	 */
	public static void log(String message) {
		debug(TAG, message);
	}

	public static void log(String tag, String message) {
		debug(tag, message);
	}

	/**
	 * This overload logs at warning level, so it ignores the debug switch.
	 */
	public static void log(String tag, String message, Throwable error) {
		Log.w(tag, message, error);
	}

	public static void debug(String message) {
		debug(TAG, message);
	}

	public static void debug(String tag, String message) {
		if (AppConfig.debug) {
			// String.valueOf writes a null message as the text "null".
			Log.d(tag, String.valueOf(message));
		}
	}

	public static void info(String message) {
		info(TAG, message);
	}

	public static void info(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void info(String tag, String message, Throwable error) {
		Log.i(tag, String.valueOf(message), error);
	}

	public static void error(String message) {
		error(TAG, message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	public static void error(String tag, String message, Throwable error) {
		Log.e(tag, String.valueOf(message), error);
	}

	/** Logs which class an event came from. */
	public static void logClass(String event, Class<?> owner) {
		// The owner's simple class name becomes the tag and the event becomes a debug message.
		debug(owner.getSimpleName(), event);
	}

	/** The intent's action, data and extras as one line. */
	public static String describe(Intent intent) {
		if (intent == null) {
			return "null";
		}
		// A missing action or data URI is written as "null". For example, an intent with neither
		// and one extra id=5 gives "null null id=5".
		StringBuilder text = new StringBuilder(String.valueOf(intent.getAction())).append(' ').append(intent.getData());
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				text.append(' ').append(key).append('=').append(extras.get(key));
			}
		}
		return text.toString();
	}

	public static String stackTrace(Throwable error) {
		StringWriter text = new StringWriter();
		// printStackTrace writes the trace, causes included, into the StringWriter, whose text is
		// returned.
		error.printStackTrace(new PrintWriter(text));
		return text.toString();
	}
}
