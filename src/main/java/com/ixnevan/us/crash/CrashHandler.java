package com.ixnevan.us.crash;

import com.ixnevan.utils.Logger;

/**
 * The app's handler of uncaught exceptions: logs the crash, then hands it to the handler the
 * system had before the app set its own.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static Thread.UncaughtExceptionHandler systemHandler;

	public CrashHandler() {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Skipping an installed CrashHandler stops a second instance from becoming its own next
		// handler and recursing.
		if (!(current instanceof CrashHandler)) {
			systemHandler = current;
		}
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable error) {
		Logger.error("CrashHandler", "Uncaught exception in " + thread.getName() + ": " + error.getMessage(), error);
		// Without a previous handler the crash is only logged.
		if (systemHandler != null) {
			systemHandler.uncaughtException(thread, error);
		}
	}
}
