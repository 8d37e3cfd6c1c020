/*
 * Callback contract whose one method receives a single text message.
 */
package com.ixnevan.customviews.base;

public interface MessageListener {
	public void onMessage(String msg);
}
