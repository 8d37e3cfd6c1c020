/*
 * Runnable that writes a balance into the panel's chip text, formatted with digit grouping and a
 * dollar sign, or blanks the text.
 */
package com.ixnevan.us.profile;

import java.text.DecimalFormat;

final class BalanceRunnable implements Runnable {
	BalanceRunnable(ProfilePanelNew panel, long balance) {
		this.panel = panel;
		this.balance = balance;
	}

	final ProfilePanelNew panel;
	final long balance;

	@Override
	public final void run() {
		// -1 means no balance and clears the text; for example, 1234567 shows as $1,234,567 in a
		// locale that groups digits with commas.
		if (balance != -1) {
			DecimalFormat formatter = new DecimalFormat("###,###");
			String mess = formatter.format(balance);
			panel.chipSilverText.setText("$" + mess);
		} else {
			panel.chipSilverText.setText("");
		}
	}
}
