/*
 * Shows a level number as up to two digit images inflated from the game_level_alert layout. The
 * tens digit is hidden for levels below 10, and each digit picks its drawable through
 * setDigitImage.
 */
package com.ixnevan.customviews.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.ui.R;

/**
 * Custom view to show game level.
 * 
 */
public final class GameLevelView extends RelativeLayout {
  private ImageView tensView;
  private ImageView onesView;

  public GameLevelView(Context context, int level) {
    super(context);

    // Get views.
    LayoutInflater inflater = (LayoutInflater) this.getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.game_level_alert, this);
    this.tensView = (ImageView) findViewById(R.id.game_level_no0);
    this.onesView = (ImageView) findViewById(R.id.game_level_no1);

    // Level 7 hides the tens view and shows 7; level 42 shows 4 and 2. For 123 the tens value is
    // 12, which setDigitImage shows as 0.
    if (level / 10 == 0) {
      this.tensView.setVisibility(GONE);
    } else {
      setDigitImage(this.tensView, level / 10);
    }
    setDigitImage(this.onesView, level % 10);
  }

  /**
   * Helper function to change the digit image of a given image view.
   * 
   * @param view  the ImageView to be changed
   * @param digit  the new digit
   */
  private static void setDigitImage(ImageView view, int digit) {
    int res = R.drawable.game_level_0;
    // Digits 1 to 9 get their own image. 0 and any value outside 0 to 9 fall to game_level_0,
    // including a negative ones digit such as -5 % 10.
    switch (digit) {
      case 1 :
        res = R.drawable.game_level_1;
        break;
      case 2 :
        res = R.drawable.game_level_2;
        break;
      case 3 :
        res = R.drawable.game_level_3;
        break;
      case 4 :
        res = R.drawable.game_level_4;
        break;
      case 5 :
        res = R.drawable.game_level_5;
        break;
      case 6 :
        res = R.drawable.game_level_6;
        break;
      case 7 :
        res = R.drawable.game_level_7;
        break;
      case 8 :
        res = R.drawable.game_level_8;
        break;
      case 9 :
        res = R.drawable.game_level_9;
        break;
      default :
        res = R.drawable.game_level_0;
    }
    view.setBackgroundResource(res);
  }
}
