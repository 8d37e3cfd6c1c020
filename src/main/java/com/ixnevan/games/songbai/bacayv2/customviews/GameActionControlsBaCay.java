/*
 * Action bar with ready, autoplay and open-all buttons. setState first hides and re-enables ready
 * and autoplay, records the state, then shows the buttons that state needs. Open-all is only
 * hidden by some states and is shown through showOpenAll. Clicks reach the shared callback through
 * the listeners set in bindViews.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.ixnevan.customviews.ButtonCheckHybrid;
import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.games.songbai.lieng.customviews.GameActionControlsLieng;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

public class GameActionControlsBaCay extends GameActionControlsLieng {
   protected ButtonCheckHybrid autoPlayButton;
   /**
    * The last state passed to setState, recorded even for codes the switch does not handle.
    */
   public int currentState = 0;
   protected Button openAllButton;
   protected ButtonProgress readyButton;

   public GameActionControlsBaCay(int layoutResId, Context context, AttributeSet attrs) {
      super(layoutResId, context, attrs);
   }

   public GameActionControlsBaCay(Context context, AttributeSet attrs) {
      super(R.layout.game_controls_bacayv2, context, attrs);
   }

   @Override
   protected final void initViews() {
      this.readyButton = (ButtonProgress)this.findViewById(R.id.sansang);
      this.autoPlayButton = (ButtonCheckHybrid)this.findViewById(R.id.auto_play);
      this.openAllButton = (Button)this.findViewById(R.id.open_all);
   }

   @Override
   public void setState(int state) {
      // 8 is GONE and 0 is VISIBLE. Re-enabling ready here undoes the disable done by
      // ReadyClickListener.
      this.readyButton.setVisibility(8);
      this.autoPlayButton.setVisibility(8);
      this.autoPlayButton.setEnabled(true);
      this.readyButton.setEnabled(true);
      this.currentState = state;
      // Example: 504 shows only autoplay and hides open-all. 501, 502 and 507 show autoplay and
      // leave open-all as it was. Any code not listed leaves both ready and autoplay hidden.
      switch(state) {
      case 501:
         this.autoPlayButton.setVisibility(0);
         break;
      case 502:
         this.autoPlayButton.setVisibility(0);
         break;
      case 503:
         this.autoPlayButton.setVisibility(0);
         this.readyButton.setVisibility(0);
         this.openAllButton.setVisibility(8);
         break;
      case 504:
         this.autoPlayButton.setVisibility(0);
         this.openAllButton.setVisibility(8);
         break;
      case 507:
         this.readyButton.setVisibility(8);
         this.autoPlayButton.setVisibility(0);
         break;
      case 510:
         Logger.log("GameActionControlsLieng", "on out table state");
         this.openAllButton.setVisibility(8);
      }

   }

   @Override
   protected final void bindViews() {
      this.readyButton.setOnClickListener(new ReadyClickListener(this));
      this.autoPlayButton.setCheckBoxClickListener(new ButtonStateClickListener(this));
      this.openAllButton.setOnClickListener(new RebuyClickListener(this));
   }

   public void resetAutoPlay() {
      // Clears the autoplay checkbox and logs its checked state.
      this.autoPlayButton.setChecked(false);
      Logger.debug("GameActionControlsLieng", "Checked: " + this.autoPlayButton.isChecked());
   }

   public void showOpenAll() {
      this.openAllButton.setVisibility(0);
   }

   public void hideOpenAll() {
      this.openAllButton.setVisibility(8);
   }
}
