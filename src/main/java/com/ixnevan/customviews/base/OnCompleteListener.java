/*
 * Single no-argument callback, onComplete, invoked by whoever holds this listener.
 */
package com.ixnevan.customviews.base;

public interface OnCompleteListener {
	public void onComplete();
}
