/*
 * Result of the UDT dialog: true with the checked text on success, false with an empty string on
 * exit.
 */
package com.ixnevan.vip.customviews;

public interface ConfirmCallback {
	void onResult(boolean complete, String udt);
}
