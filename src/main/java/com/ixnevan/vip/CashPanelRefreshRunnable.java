/*
 * Refreshes the VIP header from the current user; it is run on the UI thread after a balance
 * change.
 */
package com.ixnevan.vip;

final class CashPanelRefreshRunnable implements Runnable {

	final VipBaseActivityOutGame activity;

	CashPanelRefreshRunnable(VipBaseActivityOutGame activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.refreshUserInfo();
	}
}
