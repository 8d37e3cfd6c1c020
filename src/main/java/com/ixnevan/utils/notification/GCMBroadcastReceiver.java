package com.ixnevan.utils.notification;

import android.content.Context;

public class GCMBroadcastReceiver extends com.google.android.gcm.GCMBroadcastReceiver  {
    // Directs GCM intents to the intent service of this package.
    @Override
    protected final String getGCMIntentServiceClassName(final Context context) {
        // Must equal the service's fully qualified class name, so moving or renaming the service
        // needs this string changed.
        return "com.ixnevan.utils.notification.GCMIntentService";
    }
}
