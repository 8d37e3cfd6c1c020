/*
 * Re-measures the panel, recomputes its position from its current width and height, and
 * invalidates it so the next draw uses the new position.
 */
package com.ixnevan.customviews;

final class CashPanelLayoutRunnable implements Runnable {
	final UserCashPanel panel;

	CashPanelLayoutRunnable(UserCashPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		panel.measure(panel.getMeasuredWidth(), panel.getMeasuredHeight());
		panel.updatePanelPosition(panel.getWidth(), panel.getHeight());
		panel.invalidate();
	}

}
