/*
 * Posted by SimpleForwardCallback after an error is shown; its run does nothing, so the post
 * changes no state.
 */
package com.ixnevan.games.songbai;

final class NoOpCallbackTask implements Runnable {
	final SimpleForwardCallback simpleForwardCallback;

	NoOpCallbackTask(final SimpleForwardCallback paramSimpleForwardCallback) {
		this.simpleForwardCallback = paramSimpleForwardCallback;
	}

	@Override
	public void run() {
	}
}
