package com.ixnevan.games.songbai;

/**
 * A step of the comparison that ends a round (see {@link ChiResultRunnable}).
 */
final class ShowSecondChiRunnable extends ChiResultRunnable {
	ShowSecondChiRunnable(MauBinhActivity activity, ChiResult[] results) {
		super(activity, results);
	}
}
