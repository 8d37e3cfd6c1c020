package com.ixnevan.customviews.menu;

/*
 * Told which entry of a menu was picked
 */
public interface ChipActionListener {
	/**
	 * item is the entry that was picked, known by its getId.
	 */
	void onItemClick(SpinnerItem item);
}
