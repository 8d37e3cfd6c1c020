/*
 * Passes the balance parsed by MoneyUpdateCallback to the lobby's onMoneyChanged once run on the
 * UI thread.
 */
package com.ixnevan.ui;

final class MoneyUpdateRunnable implements Runnable {
	final MoneyUpdateCallback parent;
	final long money;
	
	MoneyUpdateRunnable(final MoneyUpdateCallback parent, final long money) {
		super();
		this.parent = parent;
		this.money = money;
	}
	
	@Override
	public final void run() {
		this.parent.lobby.onMoneyChanged(this.money);
	}
}
