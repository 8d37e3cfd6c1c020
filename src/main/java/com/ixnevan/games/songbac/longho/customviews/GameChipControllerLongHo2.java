/*
 * Places one chip view in the chip wrapper at the to position, either at once or with a 100 ms
 * slide from from, and then reports completion. The chip is appended to setChips before any
 * animation starts. When animated, the callback reaches the caller through ChipAnimationListener
 * and the base handler.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.customviews.ChipView;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;

import java.util.ArrayList;

public class GameChipControllerLongHo2 extends GameChipControllerSongBac {
    private ArrayList<ChipView> chipsPending = new ArrayList<>();
    private ArrayList<ChipView> chipsGathered = new ArrayList<>();
    private ArrayList<ChipView> chipsSettled = new ArrayList<>();

    public GameChipControllerLongHo2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, so the base class's display setup does not run for this controller.
     */
    @Override
    public void initDisplay(final Display screenSize) {
    }

    @Override
    public void addChip(final String label,
                        final int chipLevel,
                        final int[] from,
                        final int[] to,
                        final ArrayList<ChipView> setChips,
                        final OnResultListener onResultListener,
                        boolean animate) {
        ChipView chipView = new ChipView(getContext());
        chipView.setChipLevel(chipLevel);
        chipView.setLabel(label);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.getDimenPx(getContext(), R.dimen.chip_size), DisplayUtil.getDimenPx(getContext(), R.dimen.chip_size));
        layoutParams.setMargins(to[0], to[1], 0, 0);
        chipView.setLayoutParams(layoutParams);

        // Without animation the callback runs synchronously, before addChip returns.
        if (!animate) {
            layoutParams.setMargins(to[0], to[1], 0, 0);
            chipView.setLayoutParams(layoutParams);
            chipWrapper.addView(chipView);
            if (setChips != null)
                setChips.add(chipView);
            if (onResultListener != null)
                onResultListener.onResult();
            return;
        }
        // The slide starts at the offset from − to and ends at zero, so the chip appears at from
        // and settles at to. Example: from (10,20) and to (110,220) give a starting offset of
        // (-100,-200).
        TranslateAnimation translateAnimation = new TranslateAnimation(from[0] - to[0], 0, from[1] - to[1], 0);
        translateAnimation.setDuration(100);
        translateAnimation.setAnimationListener(new ChipAnimationListener(this, onResultListener));
        chipWrapper.addView(chipView);
        // The chip is recorded while it is still moving, so setChips can hold a chip whose slide
        // has not ended.
        if (setChips != null)
            setChips.add(chipView);
        chipView.startAnimation(translateAnimation);
    }
}
