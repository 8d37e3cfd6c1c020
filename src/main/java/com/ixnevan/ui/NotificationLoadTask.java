/*
 * Applies one page of notification data to the list screen. A nonzero code shows a load error, and
 * an empty data array shows the no-notifications message. Otherwise the announcements are added to
 * the adapter and the load-more footer is shown or removed.
 */
package com.ixnevan.ui;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.Announcement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NotificationLoadTask implements Runnable {
  final JsonObjectPacket response;
  final NotificationListActivity activity;

  NotificationLoadTask(NotificationListActivity activity, JsonObjectPacket response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public final void run() {
    try {
      JSONObject result = response.jsonObject;
      int code = result.getInt("code");
      if (code != 0) {
        NotificationListActivity.showLoadError(activity);
      } else {
        JSONArray data = result.getJSONArray("data");
        int length = data.length();
        if (length == 0) {
          NotificationListActivity.showNoNotifications(activity);
        } else {
          NotificationListActivity.hideProgressAndMessage(activity);
          if (length > 10) {
            // The footer is added only while the adapter is still empty, on the first page, so
            // later pages do not add it a second time.
            if (activity.adapter.getCount() == 0) {
              activity.listView.addFooterView(activity.footer);
            }
            activity.footer.showLoadMoreable();
          } else {
            activity.listView.removeFooterView(activity.footer);
          }
          // An eleventh entry only signals that more items are available
          if (length == 11) {
            length = 10;
          }
          // Example: 11 entries show the footer and add 10; 7 entries remove the footer and add
          // all 7.
          for (int i = 0; i < length; i++) {
            try {
              Announcement ann = new Announcement(data.getJSONObject(i));
              activity.adapter.add(ann);
            } catch (JSONException je) {
            }
          }
          activity.adapter.notifyDataSetChanged();
        }
      }
    } catch (Exception e) {
    }
  }
}
