package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class CardPlayListener implements ResponseCallback {
    final TienlenActionHandler owner;

    CardPlayListener(TienlenActionHandler tienlenActionHandler) {
        this.owner = tienlenActionHandler;
    }

    @Override
    public final void onResponse(JsonObjectPacket json) throws JSONException {
        TienlenActivity.access$6000(this.owner.activity, json.getJsonArray("ok"));
        this.owner.activity.turnTimer.start();
    }

    @Override
    public final void onError(String msg, int requestID, String command) {
    }

    @Override
    public final void onError(String msg, int requestID) {
        if (this.owner.activity.turnUserName.equals(this.owner.activity.app.getCurrentUser().name)) {
            this.owner.activity.showError(msg, requestID);
            this.owner.activity.handler.post(new PlayStateRunnable(this));
            return;
        }
        this.owner.activity.handler.post(new PlayErrorRunnable(this, msg));
    }
}
