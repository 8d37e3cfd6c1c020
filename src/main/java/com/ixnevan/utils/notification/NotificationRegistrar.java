/*
 * Static helpers that check GCM support and make sure this device has a registration id, either
 * reusing the stored one or asking GCM for one. A fresh id arrives later through
 * GCMIntentService.onRegistered, which reports it to the server.
 */
package com.ixnevan.utils.notification;

import android.app.Activity;
import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.utils.Logger;

public final class NotificationRegistrar {
    /**
     * Application context kept from the last initNotifications call.
     */
    static Context appContext;

    /**
     * Returns the stored GCM registration id, starting a registration when there is none.
     */
    public static String getRegistrationId(final Context context) {
        try {
            GCMRegistrar.checkDevice(context);
            GCMRegistrar.checkManifest(context);

        } catch (final Exception e) {
            e.printStackTrace();
            // Devices or manifests without GCM support get the marker "gcm_error" instead of an
            // id.
            return "gcm_error";
        }

        final String regId = GCMRegistrar.getRegistrationId(context);
        Logger.debug("Notification", "getRegistrationIdIfExist regId existing: " + regId
                .equals("") + ", " + regId);
        if (regId.equals("")) {
            Logger.debug("Notification", "getRegistrationIdIfExist regId not existing: " + regId);
            GCMRegistrar.register(context, "YOUR_GCM_SENDER_ID");
        } 
        // Empty when no id was stored; the registration just started completes asynchronously.
        return regId;
    }

    /**
     * Initialize the push notifications.
     */
    public static final void initNotifications(final Activity activity) {
        // Uses the application context, which outlives the activity.
        appContext     = activity.getApplicationContext();
        Logger.debug("Notification", "Application: " + activity.getApplication());
        final MyApplication application = (MyApplication) activity.getApplication();

        try {
            // Make sure the device and the manifest support GCM
            GCMRegistrar.checkDevice(appContext);
            GCMRegistrar.checkManifest(appContext);

        } catch (final Exception e) {
            e.printStackTrace();
            return;
        }

        final String regId = GCMRegistrar.getRegistrationId(appContext);
        Logger.debug("Notification", "onCreate regId existing: " + regId);
        // Only a device that is already registered is reported to the server here; a new one is
        // reported from onRegistered.
        if (regId.equals("")) {
            Logger.debug("Notification", "onCreate regId not existing: " + regId);
            GCMRegistrar.register(appContext, "YOUR_GCM_SENDER_ID");

        } else {
            // Device is already registered on GCM, send the id to our server.
            ServerUtilities.register(appContext, application.getCurrentUser().name, application.getMarkId(), regId);
        }
    }
}
