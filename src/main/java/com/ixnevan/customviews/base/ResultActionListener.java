/*
 * Two-way callback with separate confirm and cancel handlers, neither taking arguments.
 */
package com.ixnevan.customviews.base;

public interface ResultActionListener {
	public void onConfirm();
	public void onCancel();
}
