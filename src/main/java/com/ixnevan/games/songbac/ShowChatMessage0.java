/*
 * Shows the string at index 0 of the messages array as a chat bubble at the main seat, passing the
 * window's default display to the chat controller. An empty string shows nothing.
 */
package com.ixnevan.games.songbac;

import android.view.Display;

import com.ixnevan.utils.GameException;

import org.json.JSONArray;
import org.json.JSONException;

final class ShowChatMessage0 implements Runnable {
    final BaccaratActivity activity;
    final JSONArray messages;

    ShowChatMessage0(BaccaratActivity baccaratActivity, JSONArray jSONArray) {
        this.activity = baccaratActivity;
        this.messages = jSONArray;
    }

    @Override
    public final void run() {
        try {
            // A JSON error, such as a missing index 0, and a runtime error from the chat
            // controller are caught separately and only printed, so neither reaches the caller.
            if (!this.messages.getString(0).equals("")) {
                try {
                    String message = this.messages.getString(0);
                    Display display = this.activity.getWindowManager().getDefaultDisplay();
                    String userName = this.activity.app.getCurrentUser().name;
                    this.activity.chatController.showChatMessage(this.activity.mainSeat, message, display);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
