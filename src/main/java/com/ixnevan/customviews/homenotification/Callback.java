/*
 * Single-method hook that runs when an item's hide animation finishes.
 */
package com.ixnevan.customviews.homenotification;

public interface Callback {
	public void onFinished();
}
