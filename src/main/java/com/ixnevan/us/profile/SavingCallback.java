/*
 * Response callback that stores a game list from the reply in the default shared preferences under
 * ListGameView.gameListKey. Both error overloads do nothing and leave any stored value untouched.
 */
package com.ixnevan.us.profile;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ixnevan.customviews.v2.ListGameView;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

public final class SavingCallback implements ResponseCallback {
    Context context;

    public SavingCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onError(String message, int code, String detail) {
    }

    @Override
    public final void onResponse(JsonObjectPacket json) throws JSONException {
        JSONArray okArray = json.getJsonArray("ok");
        // The list is the first element of the ok array, which is itself an array, and it is saved
        // as its JSON string.
        JSONArray array = okArray.getJSONArray(0);
        // commit writes synchronously on whatever thread delivers the response.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ListGameView.gameListKey, array.toString()).commit();
    }

    @Override
    public final void onError(String message, int code) {
    }
}
