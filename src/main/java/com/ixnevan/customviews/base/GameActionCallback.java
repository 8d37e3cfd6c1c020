/*
 * Receives player input from the action controls: a typed action with an amount, keyed data, or a
 * newly selected state.
 */
package com.ixnevan.customviews.base;

import java.util.HashMap;

public interface GameActionCallback {
	boolean onAction(int actionType, long amount);
	boolean onActionData(HashMap<String, Object> data);
	void onActionSelected(int newState);
}
