/*
 * Callback that NotificationCenter invokes with an event name, a code and a data string.
 */
package com.ixnevan.net.http;

public interface NotificationListener {
	void onNotification(String event, int code, String data);
}
