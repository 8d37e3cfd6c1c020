/*
 * A face-down card group that inflates game_card_medium_hidden_group into itself in place of the
 * base layout; every other behaviour comes from GameCardHideGroup.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ixnevan.customviews.game.GameCardHideGroup;
import com.ixnevan.ui.R;

public class GameCardMediumHidenGroup extends GameCardHideGroup {
   public GameCardMediumHidenGroup(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   protected final void initLayout() {
      ((LayoutInflater)this.getContext().getSystemService("layout_inflater")).inflate(R.layout.game_card_medium_hidden_group, this);
   }
}
