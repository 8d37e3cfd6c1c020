/*
 * Reports GCM registration ids to the app's server. register sends a JSON description of the
 * device through ApiClient to the configured server URL, with ServerResponseLogger as its
 * callback. unregister posts the id as a form body to that URL plus "/unregister" with the local
 * post helper. If the server answers 200, it records in the GCM library's shared preferences that
 * the device is off the server.
 */
package com.ixnevan.utils.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixnevan.net.http.ApiClient;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.CryptoUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerUtilities {

    /**
     * Unregister this account/device pair within the server.
     * 
     * @param context
     *            application's context.
     * @param regId
     *            Registration id obtained from the GCM service call for
     *            registering the account/device
     */
    public static void unregister(final Context context, final String regId) {
        if (AppConfig.debug) Log.d("ServerUtilities", 
                "unregistering device (regId = " + regId + ")");

        // The server base URL comes from the gcm_server_url resource, resolved through CryptoUtil.
        final String url = CryptoUtil.resolveUrl(context, context.getString(R.string.gcm_server_url)) + "/unregister";

        final Map<String, String>  params = new HashMap<String, String>();
        params.put("reg_id", regId);

        try {
            // post throws IOException on any non-200 reply, which skips the preference update
            // below.
            post(url, params);

            {
                final SharedPreferences.Editor editor = context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).edit();
                final boolean flag = false;

                // Mark the device as not registered on the server, and update the expiration timestamp
                editor.putBoolean("onServer", flag);

                // The stored life span defaults to 604800000 ms, which is seven days, so the flag
                // expires a week from now.
                final long lifeSpan = context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).getLong("onServerLifeSpan", 604800000L);

                final long expirationTime = System.currentTimeMillis() + lifeSpan;
                Log.v("GCMRegistrar", "Setting registeredOnServer " + "status as " + flag + " until " + new Timestamp(expirationTime));
                editor.putLong("onServerExpirationTime", expirationTime);
                // commit writes the preferences synchronously before returning.
                editor.commit();
            }

        } catch (final IOException e) {
        }
    }

    /**
     * Register this account/device pair within the server.
     *
     * @param user
     * @param markId
     */
    public static void register(final Context context, final String user, final String markId, final String regId) {

        if (AppConfig.debug) Log.d("ServerUtilities", "registering device (regId = " + regId + ")");

        ServerResponseLogger logger = new ServerResponseLogger();
        try {
            JSONObject json = new JSONObject();

            json.put("username", user);
            json.put("user_id", markId);
            json.put("reg_id", regId);
            json.put("type", "android");
            // dist_id carries BaseActivity.channel, and v is fixed at "1".
            json.put("dist_id", BaseActivity.channel);
            json.put("v", "1");

            // The JSON is POSTed to the base server URL itself, with no path suffix, unlike
            // unregister.
            ApiClient.sendPath(CryptoUtil.resolveUrl(context, context.getString(R.string.gcm_server_url)), json, "POST", logger);
        } catch (JSONException e) {
            // A JSONException only prints its trace, and nothing is sent.
            e.printStackTrace();
        }


    }

    /**
     * Issue a POST request to the server.
     * 
     * @param endpoint
     *            POST address.
     * @param params
     *            request parameters.
     * 
     * @throws IOException
     *             propagated from POST.
     */
    private static void post(final String endpoint, final Map<String, String> params) throws IOException {
        URL url;

        try {
            url    = new URL(endpoint);
        } catch (final MalformedURLException e) {
            // A bad URL becomes an unchecked IllegalArgumentException, which unregister's
            // IOException handler does not catch.
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }

        final StringBuilder   bodyBuilder    = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        // constructs the POST body using the parameters
        while (iterator.hasNext()) {
            final Map.Entry<String, String> param = iterator.next();
            // Entries are joined as key=value pairs separated by '&', so {reg_id=abc} gives
            // "reg_id=abc"; their order follows the map's iteration.
            bodyBuilder.append(param.getKey()).append('=').append(param.getValue());
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }
        final String body   = bodyBuilder.toString();
        if (AppConfig.debug) Log.v("ServerUtilities", "Posting '" + body + "' to " + url);

        final byte [] bytes = body.getBytes();
        HttpURLConnection   conn  = null;

        try {
            if (AppConfig.debug) Log.e("URL", "> " + url);

            conn  = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Fixed-length streaming needs the exact byte count, which is why the body is encoded
            // into bytes first.
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

            // post the request
            final OutputStream out   = conn.getOutputStream();
            out.write(bytes);
            // Closing the output finishes the body; getResponseCode then waits for the reply.
            out.close();

            // handle the response
            final int status  = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, counts as failure.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Post failed with error code " + status);

            }
        } finally {
            if (conn  != null) {
                // The connection is released on both success and failure.
                conn.disconnect();
            }
        }
    }
}
