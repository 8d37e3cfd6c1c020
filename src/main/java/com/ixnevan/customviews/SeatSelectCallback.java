package com.ixnevan.customviews;

/**
 * Callback for seat clicks
 * 
 */
public interface SeatSelectCallback {
	/**
	 * Callback when click
	 */
	public void onSeatSelected(SeatGeneral avatarView);
}
