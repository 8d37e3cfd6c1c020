/*
 * Receives the install-referrer broadcast, URL-decodes its referrer string, keeps the recognised
 * campaign parameters in the ReferralParamsFile preferences and copies the stored source into
 * BaseActivity.channel. getReferrerSource reads that same stored value back.
 */
package com.ixnevan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixnevan.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class DbtorReceiver extends BroadcastReceiver {

    private static final String[] UTM_PARAM_KEYS = { "utm_source", "utm_medium", "utm_term", "utm_content", "utm_campaign" };

    /**
     * Returns the saved utm_source, or an empty string when none has been stored, so callers never
     * get null.
     */
    public static String getReferrerSource(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ReferralParamsFile", Context.MODE_PRIVATE);
        String source = sharedPreferences.getString("utm_source", null);
        if (source == null) {
            source = "";
        }

        return source;
    }

    /**
     * Only the five keys in UTM_PARAM_KEYS are written; other parameters are dropped, and a key
     * missing from the map keeps its earlier value. commit writes synchronously, so
     * getReferrerSource called right after sees the new values.
     */
    private static void saveReferralParams(Context context, Map<String, String> referralParams) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ReferralParamsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String utmParamKey : UTM_PARAM_KEYS) {
            String value = referralParams.get(utmParamKey);
            if (value != null) {
                editor.putString(utmParamKey, value);
            }
        }
        editor.commit();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Touching the extras fails early on a broken bundle
            Bundle extras = intent.getExtras();
            if (extras != null) {
                extras.containsKey(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading the extras ends the broadcast without saving anything.
            return;
        }
        Map<String, String> referralParams = new HashMap<String, String>();
        if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
            String referrer = intent.getStringExtra("referrer");
            // A missing or empty referrer leaves earlier stored values untouched.
            if (referrer == null || referrer.length() == 0) {
                return;
            }
            try {
                referrer = URLDecoder.decode(referrer, "UTF-8");
            } catch (UnsupportedEncodingException e2) {
                return;
            }
            // The whole string is decoded once and then split into pairs:
            // "utm_source=a&utm_medium=b" gives two entries. "x=" splits to one part and is
            // skipped, and "k=v=w" keeps only v.
            String[] split = referrer.split("&");
            int i = split.length;
            int j = 0;
            while (j < i) {
                String referrerParam = split[j];
                String[] keyValue = referrerParam.split("=");
                if (keyValue.length > 1) {
                    referralParams.put(keyValue[0], keyValue[1]);
                }
                j++;
            }

            saveReferralParams(context, referralParams);
            // Read back from preferences rather than from the map, so an earlier stored source is
            // kept when this referrer lacks utm_source.
            BaseActivity.channel = getReferrerSource(context);
            Logger.info("DBTOR RECEIVER: " + BaseActivity.channel);

        }
    }
}
