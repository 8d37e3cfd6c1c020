/*
 * Callbacks fired by the panel's click handlers: selecting a user, and previous or next
 * navigation.
 */
package com.ixnevan.us.profile;

public interface ProfileListener {
	void onSelect(String username);

	void onPreviousClick();

	void onNextClick();
}
