/*
 * On a ready click, disables the button so repeated taps send nothing until setState enables it
 * again, then sends action 300 with value 0 to the controls' callback.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import android.view.View;

final class ReadyClickListener implements View.OnClickListener {
   final GameActionControlsBaCay controls;

   ReadyClickListener(GameActionControlsBaCay controls) {
      this.controls = controls;
   }

   @Override
   public final void onClick(View view) {
      this.controls.readyButton.setEnabled(false);
      this.controls.callback.onAction(300, 0L);
   }
}
