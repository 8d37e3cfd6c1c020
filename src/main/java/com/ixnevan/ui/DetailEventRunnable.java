/*
 * Reads code and data.content from the reply. On code 0 it stores the raw content in the item and
 * shows it as HTML; any other code, or any exception while parsing, shows the load-error text.
 */
package com.ixnevan.ui;

import android.text.Html;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONObject;

/**
 * Shows the notification's content ({"code":0,"data":{"content":...}}), or the load error.
 */
final class DetailEventRunnable implements Runnable {
	final NotificationDetailActivity activity;
	final JsonObjectPacket response;

	DetailEventRunnable(NotificationDetailActivity activity, JsonObjectPacket response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void run() {
		try {
			JSONObject result = response.jsonObject;
			if (result.getInt("code") != 0) {
				activity.contentView.setText(activity.getString(R.string.notification_load_error));
				return;
			}
			String content = result.getJSONObject("data").getString("content");
			// The item keeps the raw string, while the view gets the text parsed by Html.fromHtml.
			activity.item.setContent(content);
			activity.contentView.setText(Html.fromHtml(content));
		} catch (Exception e) {
			Logger.error("NotificationDetailActivity_JDOE", "Error@showDetail:" + e.getMessage(), e);
			activity.contentView.setText(activity.getString(R.string.notification_load_error));
		}
	}
}
