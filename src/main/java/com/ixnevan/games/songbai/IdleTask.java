/*
 * Runnable whose run does nothing; it only holds the source reference it was given.
 */
package com.ixnevan.games.songbai;

final class IdleTask implements Runnable {
	final IdleTaskSource source;

	IdleTask(IdleTaskSource paramSource) {
		source = paramSource;
	}

	@Override
	public void run() {
	}
}
