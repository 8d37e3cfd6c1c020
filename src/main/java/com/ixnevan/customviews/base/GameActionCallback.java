package com.ixnevan.customviews.base;

import java.util.HashMap;

public interface GameActionCallback {
	boolean onAmountAction(int actionType, long amount);
	boolean onDataAction(HashMap<String, Object> data);
	void onStateChanged(int newState);
}
