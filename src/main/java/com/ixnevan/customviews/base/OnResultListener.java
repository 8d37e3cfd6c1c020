/*
 * Single no-argument callback, onResult, invoked by whoever holds this listener.
 */
package com.ixnevan.customviews.base;

public interface OnResultListener {
	public void onResult();
}
