/*
 * Single-method callback that receives one int value.
 */
package com.ixnevan.us.adapter;

public abstract interface OnModeChangedListener {
	public abstract void onModeChanged(int paramInt);
}
