/*
 * Observer that wraps each notification's data in a ChatInputRunnable and posts it to the activity
 * handler, so the handling runs on that handler's thread.
 */
package com.ixnevan.games;

import java.util.Observable;
import java.util.Observer;

final class GameActivityObserver
      implements Observer
    {
      final GameActivity activity;

      GameActivityObserver(GameActivity gameActivity)
      {
        this.activity = gameActivity;
      }

      public final void update(Observable observable, Object data)
      {
        this.activity.handler.post(new ChatInputRunnable(this, data));
      }
}
