/*
 * Single no-argument callback, onFinish, invoked by whoever holds this listener.
 */
package com.ixnevan.customviews.base;

public interface OnFinishListener {
	public void onFinish();
}
