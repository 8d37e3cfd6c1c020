/*
 * Receives the reply to the betting-history request: it passes the reply's data object to the
 * statistic screen and closes the loading dialog. Both error variants close the dialog too,
 * without showing anything.
 */
package com.ixnevan.games.football;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class FootballStatisticCallback implements ResponseCallback {
    final FootballStatisticActivity activity;

    FootballStatisticCallback(FootballStatisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonObjectPacket object) throws JSONException {
        // If data is missing, getJsonObject throws before the dismiss below runs.
        activity.showStatistics(object.getJsonObject("data"));
        // Dismisses at once, while the list itself is filled later on the UI thread.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onError(String message, int requestId, String error) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onError(String error, int requestId) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
