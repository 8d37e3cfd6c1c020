/*
 * An ActionCallback2 whose execute does nothing.
 */
package com.ixnevan.games.songbai;

final class EmptyCallback implements ActionCallback2 {
	final BaiCaoActivity activity;

	EmptyCallback(BaiCaoActivity owner) {
		activity = owner;
	}

	@Override
	public void execute() {
	}
}
