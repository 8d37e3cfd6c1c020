/*
 * Callback interface with one no-argument method signalling that an operation has finished.
 */
package com.ixnevan.ui;

public interface OnCompleteListener {
	public void onComplete();
}
