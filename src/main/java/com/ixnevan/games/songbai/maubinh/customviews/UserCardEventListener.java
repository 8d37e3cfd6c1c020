/*
 * Response callback for the user card panel whose three methods all have empty bodies, so
 * responses and errors are dropped.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class UserCardEventListener implements ResponseCallback {
	final MauBinhUserCard userCard;
	UserCardEventListener(MauBinhUserCard userCard) {
		this.userCard = userCard;
	}
	
	@Override
	public void onResponse(JsonObjectPacket result) {
	}

	@Override
	public void onError(String eventName, int code) {
		
	}

	@Override
	public void onError(String eventName, int code, String message) {
		
	}

}
