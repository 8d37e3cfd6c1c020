package com.ixnevan.games.songbai;

/**
 * A step of the comparison that ends a round (see {@link ChiResultRunnable}).
 */
final class ShowFifthChiRunnable extends ChiResultRunnable {
	/**
	 * A class of its own for the fifth step; all behaviour comes from ChiResultRunnable.
	 */
	ShowFifthChiRunnable(MauBinhActivity activity, ChiResult[] results) {
		super(activity, results);
	}
}
