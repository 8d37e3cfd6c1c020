/*
 * Maps a Tile to its card image drawable and builds card-sized layout params. The 52 image ids
 * live in a static table that only the constructor fills, so getInstance must run before
 * getCardImage can return anything but the card back; CardFlipRunnable calls it before each
 * face-up flip. The layout param helpers read pixel sizes from dimension resources, or convert
 * fixed dp values, and need only a Context.
 */
package com.ixnevan.customviews.game;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;

import java.util.Hashtable;

/**
 * Card image resource ids and card layout params.
 */
public final class CardResources {
  // A hash table from card's name to their image resource ID.
  private static Hashtable<String, Integer> imageIds = new Hashtable<String, Integer>();
  
  // singleton instance
  private static CardResources instance;

  /**
   * Fills the static table with keys of the form card_<label>_<index>, for labels 1 to 13 and
   * indexes 0 to 3. A second construction puts the same pairs again, which leaves the table
   * unchanged.
   */
  public CardResources() {
    imageIds.put("card_1_0", R.drawable.card_1_0);
    imageIds.put("card_1_1", R.drawable.card_1_1);
    imageIds.put("card_1_2", R.drawable.card_1_2);
    imageIds.put("card_1_3", R.drawable.card_1_3);
    
    imageIds.put("card_2_0", R.drawable.card_2_0);
    imageIds.put("card_2_1", R.drawable.card_2_1);
    imageIds.put("card_2_2", R.drawable.card_2_2);
    imageIds.put("card_2_3", R.drawable.card_2_3);
    
    imageIds.put("card_3_0", R.drawable.card_3_0);
    imageIds.put("card_3_1", R.drawable.card_3_1);
    imageIds.put("card_3_2", R.drawable.card_3_2);
    imageIds.put("card_3_3", R.drawable.card_3_3);
    
    imageIds.put("card_4_0", R.drawable.card_4_0);
    imageIds.put("card_4_1", R.drawable.card_4_1);
    imageIds.put("card_4_2", R.drawable.card_4_2);
    imageIds.put("card_4_3", R.drawable.card_4_3);
    
    imageIds.put("card_5_0", R.drawable.card_5_0);
    imageIds.put("card_5_1", R.drawable.card_5_1);
    imageIds.put("card_5_2", R.drawable.card_5_2);
    imageIds.put("card_5_3", R.drawable.card_5_3);
    
    imageIds.put("card_6_0", R.drawable.card_6_0);
    imageIds.put("card_6_1", R.drawable.card_6_1);
    imageIds.put("card_6_2", R.drawable.card_6_2);
    imageIds.put("card_6_3", R.drawable.card_6_3);
    
    imageIds.put("card_7_0", R.drawable.card_7_0);
    imageIds.put("card_7_1", R.drawable.card_7_1);
    imageIds.put("card_7_2", R.drawable.card_7_2);
    imageIds.put("card_7_3", R.drawable.card_7_3);
    
    imageIds.put("card_8_0", R.drawable.card_8_0);
    imageIds.put("card_8_1", R.drawable.card_8_1);
    imageIds.put("card_8_2", R.drawable.card_8_2);
    imageIds.put("card_8_3", R.drawable.card_8_3);
    
    imageIds.put("card_9_0", R.drawable.card_9_0);
    imageIds.put("card_9_1", R.drawable.card_9_1);
    imageIds.put("card_9_2", R.drawable.card_9_2);
    imageIds.put("card_9_3", R.drawable.card_9_3);
    
    imageIds.put("card_10_0", R.drawable.card_10_0);
    imageIds.put("card_10_1", R.drawable.card_10_1);
    imageIds.put("card_10_2", R.drawable.card_10_2);
    imageIds.put("card_10_3", R.drawable.card_10_3);
    
    imageIds.put("card_11_0", R.drawable.card_11_0);
    imageIds.put("card_11_1", R.drawable.card_11_1);
    imageIds.put("card_11_2", R.drawable.card_11_2);
    imageIds.put("card_11_3", R.drawable.card_11_3);
    
    imageIds.put("card_12_0", R.drawable.card_12_0);
    imageIds.put("card_12_1", R.drawable.card_12_1);
    imageIds.put("card_12_2", R.drawable.card_12_2);
    imageIds.put("card_12_3", R.drawable.card_12_3);
    
    imageIds.put("card_13_0", R.drawable.card_13_0);
    imageIds.put("card_13_1", R.drawable.card_13_1);
    imageIds.put("card_13_2", R.drawable.card_13_2);
    imageIds.put("card_13_3", R.drawable.card_13_3);
  }
  
  /**
   * Builds the key from the tile's label value and index; label 12 with index 3 gives card_12_3. A
   * null tile, a key not in the table, or a table the constructor has not yet filled all give the
   * game_card_hide_l back image.
   */
  public static int getCardImage(Tile card) {
	int res = R.drawable.game_card_hide_l;
	String key;
	if (card != null) {
		key = "card_" + card.getLabelValue() + "_" + card.getIndex();
		if (imageIds.containsKey(key)) {
			res = imageIds.get(key);
		}
	}
	return res;
  }
  
  /**
   * Large size for a LinearLayout parent; both sides are read in pixels from the cardlarge
   * dimension resources.
   */
  public static LinearLayout.LayoutParams createLargeLinearLayoutParams(Context c) {
	  LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(c.getResources().getDimensionPixelSize(R.dimen.cardlarge_width), c.getResources().getDimensionPixelSize(R.dimen.cardlarge_height));
	  return layoutParams;
  }
  
  /**
   * Creates the instance, and with it the image table, on the first call only; later calls return
   * the same object.
   */
  public static CardResources getInstance() {
	  if (instance == null) {
		  instance = new CardResources();
	  }
	  return instance;
  }
  
  /**
   * Medium size for a RelativeLayout parent, read in pixels from the cardmed dimensions;
   * GameCardShowGroupXito uses it for each dealt card.
   */
  public static RelativeLayout.LayoutParams createMediumLayoutParams(Context c) {
	  RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(c.getResources().getDimensionPixelSize(R.dimen.cardmed_width), c.getResources().getDimensionPixelSize(R.dimen.cardmed_height));
	  return layoutParams;
  }
  
  /**
   * Same large pixel size as the LinearLayout variant, but for a RelativeLayout parent.
   */
  public static RelativeLayout.LayoutParams createLargeLayoutParams(Context c) {
	  RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(c.getResources().getDimensionPixelSize(R.dimen.cardlarge_width), c.getResources().getDimensionPixelSize(R.dimen.cardlarge_height));
	  return layoutParams;
  }
  
  /**
   * The small size is fixed at 28 x 37 dp and converted to pixels for the given context's display
   * density.
   */
  public static RelativeLayout.LayoutParams createSmallLayoutParams(Context c) {
	  RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(c, 28), DisplayUtil.dpToPx(c, 37));
	  return layoutParams;
  }
}
