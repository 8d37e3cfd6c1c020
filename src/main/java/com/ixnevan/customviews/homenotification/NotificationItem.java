/*
 * Contract shared by the items HomeNotification can show: an animated hide with a completion
 * callback, and announcement binding.
 */
package com.ixnevan.customviews.homenotification;

import android.view.View;

import com.ixnevan.object.Announcement;

public interface NotificationItem {
	public void hideAnimated(Callback callback);
	public void bind(Announcement data);
	/**
	 * Matches View's own method, so any View subclass meets this without extra code.
	 */
	public void setOnClickListener(View.OnClickListener listener);
}
