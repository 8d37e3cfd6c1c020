/*
 * Notified with the chosen SpinnerItem after a spinner selection is applied.
 */
package com.ixnevan.customviews;

import com.ixnevan.customviews.menu.SpinnerItem;

public interface ItemSelectionListener {
	public void onItemSelected(SpinnerItem item);
}
