/*
 * Opens a tapped notification: an entry with a URL goes to the URL opener, and any other entry
 * opens the detail screen for a result.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnevan.object.Announcement;
import com.ixnevan.utils.UrlOpener;

final class NotificationItemClickListener implements AdapterView.OnItemClickListener {
  final NotificationListActivity activity;

  NotificationItemClickListener(NotificationListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Announcement an = activity.adapter.getItem(position);
    // An empty url selects the detail screen; url must be non-null, or length() throws.
    if (an.url.length() > 0) {
      new UrlOpener(activity).open(an.url);
    } else {
      Intent intent = new Intent(activity.getApplicationContext(), NotificationDetailActivity.class);
      // The whole Announcement is passed as an extra, so it must be Serializable or Parcelable.
      intent.putExtra("com.ixnevan.us.NotificationDetail.EXTRA_ITEM", an);
      activity.startActivityForResult(intent, 1001);
    }
  }
}
