/*
 * Notified when a paged adapter switches its loading state on or off.
 */
package com.ixnevan.us.transaction;

public interface PagingListener {
	void onLoadingStopped();

	void onLoadingStarted();
}
