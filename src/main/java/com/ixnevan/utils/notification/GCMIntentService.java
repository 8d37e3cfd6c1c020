/*
 * GCM intent service that the library invokes for registration, unregistration, incoming messages
 * and errors. Registration ids are passed to ServerUtilities so the app's server can reach this
 * device. Incoming messages and deleted-message events become a status-bar notification through
 * showNotification, which opens LoadingActivity when tapped.
 */
package com.ixnevan.utils.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.ixnevan.activation.PushRegistrar;
import com.ixnevan.ui.LoadingActivity;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;

public class GCMIntentService extends GCMBaseIntentService {

    /**
     * The base service is constructed with the GCM sender id it serves.
     */
    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }

    private static void showNotification(final Context context, String msg) {
        long      when;
        Intent    notificationIntent;

        when = System.currentTimeMillis();

        //Đối tượng dùng để hiển thị lên thanh status bar
        NotificationManager notificationManager; 

        notificationManager    = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification  = new Notification(R.drawable.ic_launcher_tet, msg, when);

        String title    = context.getString(R.string.app_name);
        notificationIntent  = new Intent(context, LoadingActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing LoadingActivity to the front and
        // clears the activities above it, instead of stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | 
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent intent  = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        notification = new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher_tet).setTicker(msg).setWhen(when).setContentTitle(title).setContentText(msg).setContentIntent(intent).build();

        // The notification is dismissed when tapped and plays the default sound.
        notification.flags     |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults  |= Notification.DEFAULT_SOUND;

        // A fixed id of 0 means each new notification replaces the one still shown.
        notificationManager.notify(0, notification);
    }

    /**
     * Method called on device registration Method này được gọi nhằm để thông báo cho Server
     * biết có 1 device vừa mới đăng ký dịch vụ
     *
     * Param: RegistrationID: Đây là registrationId mà thiết bị đã đăng ký với gcm server và trả về.
     */
    @Override
    protected final void onRegistered(final Context context, final String registrationId) {
        // register with our server.
        if (AppConfig.debug) Log.d("GCMIntentService", "Device registered: regId = " + registrationId);

        final MyApplication application = (MyApplication) getApplication();
        // The server registration carries the current user's name and mark id alongside the new
        // registration id.
        ServerUtilities.register(context, application.getCurrentUser().name, application.getMarkId(), registrationId);

        if (AppConfig.activationEnabled && !registrationId.equals("")) {
            final PushRegistrar push = new PushRegistrar(getApplicationContext(), registrationId);
            push.send();
        }

    }

    /**
     * Method called on device un registered
     * */
    @Override
    protected final void onUnregistered(final Context context, final String registrationId) {
        // unregister with our server.

        if (AppConfig.debug) Log.d("GCMIntentService", "Device unregistered");
        // Tells the server to drop this id; on success ServerUtilities also records in the GCM
        // preferences that the device is no longer on the server.
        ServerUtilities.unregister(context, registrationId);
    }

    /**
     * Method called on Receiving a new message
     * */
    @Override
    protected final void onMessage(final Context context, final Intent intent) {
        if (AppConfig.debug) Log.d("GCMIntentService", "Received message");

        final Bundle data = intent.getExtras();
        // The message text is read from the "msg" extra of the GCM intent.
        showNotification(context, data.getString("msg"));
    }

    @Override
    protected final void onDeletedMessages(final Context context, final int total) {
        if (AppConfig.debug) Log.d("GCMIntentService", "Received deleted messages notification");
        // total, the count of messages the GCM server dropped, is formatted into the gcm_deleted
        // string.
        showNotification(context, getString(R.string.gcm_deleted, total));
    }

    @Override
    protected final void onError(final Context context, final String errorId) {

        // Errors are only logged in debug builds; nothing is retried here.
        if (AppConfig.debug) Log.d("GCMIntentService", "Received error: " + errorId);
    }

    @Override
    protected final boolean onRecoverableError(final Context context, final String errorId) {

        if (AppConfig.debug) Log.d("GCMIntentService", "Received recoverable error: " + errorId);
        // Returns the base class's answer unchanged, so its retry behaviour applies.
        return super.onRecoverableError(context, errorId);
    }
}
