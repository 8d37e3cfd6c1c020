/*
 * Image view that shows a bet chip whose picture depends on a level code. It also holds a label
 * string, which is stored and returned here but never drawn.
 */
package com.ixnevan.games.songbac.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixnevan.ui.R;

public class ChipView extends ImageView {
	private int chipLevel = 0;
	private String label;
	private String text = "";

	public ChipView(Context context) {
		super(context);
	}

	public ChipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final String getLabel() {
		return this.label;
	}

	/**
	 * Codes 101 to 105 map to the same images BetLevel uses as backgrounds for those codes. Any
	 * other value, including 106 and the starting 0, falls to the default image, which matches
	 * BetLevel's image for 106.
	 */
	public final void setChipLevel(int level) {
		this.chipLevel = level;
		Drawable chipIcon;
		switch (level) {
		case 105:
			chipIcon = getContext().getResources().getDrawable(R.drawable.src_songbac_bet_level_0);
			break;
		case 101:
			chipIcon = getContext().getResources().getDrawable(R.drawable.src_songbac_bet_level_1);
			break;
		case 104:
			chipIcon = getContext().getResources().getDrawable(R.drawable.src_songbac_bet_level_2);
			break;
		case 103:
			chipIcon = getContext().getResources().getDrawable(R.drawable.src_songbac_bet_level_3);
			break;
		case 102:
			chipIcon = getContext().getResources().getDrawable(R.drawable.src_songbac_bet_level_5);
			break;
		default:
			chipIcon = getContext().getResources().getDrawable(R.drawable.src_songbac_bet_level_4);
			break;
		}
		setImageDrawable(chipIcon);
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final int getChipLevel() {
		return this.chipLevel;
	}
}
