/*
 * Lets the user drag a holder horizontally over a card background and turns the drop point into a
 * cut index. updateCutBounds derives the allowed left-margin range from the background's left edge
 * and width. The touch listener moves the holder within that range and keeps the released margin
 * in cutPosition. computeCutIndex then scales that margin to 0..416 and clamps it to
 * minCut..maxCut. During a drag the cut card's top margin is zeroed and the two holder images are
 * hidden; both are restored on release.
 */
package com.ixnevan.games.songbac.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

public class ViewCatBai extends RelativeLayout {
    /* Cut bounds and position */
    int minCutLeft;
    int maxCutLeft;
    int cutPosition;
    /* Internal members */
    private int minCut;
    /**
     * These index bounds are applied last in computeCutIndex. Both start at 0, so until the
     * setters run every index clamps to 0.
     */
    private int maxCut;
    RelativeLayout holder;
    ImageView cutCard;
    ImageView holderBack;
    ImageView holderFront;
    /* Dragging Support */
    int touchOffsetX = 0;
    int savedTopMargin = 0;
    public Button acceptCutOffButton;

    private View.OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            boolean processed = false;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Recomputing here also resets cutPosition to the left bound until this drag's
                // release sets it again.
                updateCutBounds();
                /* Save the initial touch offset */
                touchOffsetX = (int) (event.getRawX() - holder.getLeft());

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cutCard.getLayoutParams();
                savedTopMargin = params.topMargin;
                // Zeroed only for the drag and put back from savedTopMargin on ACTION_UP.
                params.topMargin = 0;
                cutCard.setLayoutParams(params);

                holderBack.setVisibility(View.GONE);
                holderFront.setVisibility(View.GONE);
                processed = true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getLayoutParams();
                // Subtracting the grab offset keeps the point first touched under the finger. The
                // right-edge cap runs first and the cut bounds after it, so they win; e.g. raw x
                // 700 and offset 50 give 650, capped to a maxCutLeft of 500.
                int targetLeftMargin = (int) event.getRawX() - touchOffsetX;
                /* Keep the holder inside this view */
                int maxRightBound = getWidth() - holder.getWidth();
                targetLeftMargin = Math.min(targetLeftMargin, maxRightBound);
                if (targetLeftMargin < minCutLeft) targetLeftMargin = minCutLeft;
                if (targetLeftMargin > maxCutLeft)
                    lp.leftMargin = maxCutLeft;
                else
                    lp.leftMargin = targetLeftMargin;
                holder.setLayoutParams(lp);
                processed = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                /* Restore the top margin of the cut card */
                RelativeLayout.LayoutParams savedParams = (RelativeLayout.LayoutParams) cutCard.getLayoutParams();
                savedParams.topMargin = savedTopMargin;
                cutCard.setLayoutParams(savedParams);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.getLayoutParams();
                // The release recomputes the margin from the final x with the cut bounds only,
                // without the right-edge cap, and keeps the result as cutPosition.
                int targetLeftMargin = (int) event.getRawX() - touchOffsetX;
                if (targetLeftMargin < minCutLeft) targetLeftMargin = minCutLeft;
                if (targetLeftMargin > maxCutLeft)
                    lp.leftMargin = maxCutLeft;
                else
                    lp.leftMargin = targetLeftMargin;
                cutPosition = lp.leftMargin;

                holderBack.setVisibility(View.VISIBLE);
                holderFront.setVisibility(View.VISIBLE);
                processed = true;
            }

            // Other actions, such as cancel, return false.
            return processed;
        }
    };

    public ViewCatBai(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        bindViews();
    }

    public ViewCatBai(Context context) {
        super(context);
        inflateLayout();
        bindViews();
    }

    private void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_longho_cat_bai, this);
    }

    private void bindViews() {
        cutCard = (ImageView) this.findViewById(R.id.cut_card);
        holderBack = (ImageView) this.findViewById(R.id.holder_back);
        holderFront = (ImageView) this.findViewById(R.id.holder_front);
        holder = (RelativeLayout) this.findViewById(R.id.holder);
        holder.setOnTouchListener(touchListener);
        acceptCutOffButton = (Button) this.findViewById(R.id.accept_cut_off);
    }

    /**
     * Reads the background's left edge and width. cutPosition and minCutLeft sit one fifth in and
     * maxCutLeft four fifths in; e.g. left 100 and width 500 give 200, 200 and 500.
     */
    public final void updateCutBounds() {
        int holderCardBgLeftRel = ((ImageView) this.findViewById(R.id.holder_card_background)).getLeft();
        this.cutPosition = ((ImageView) this.findViewById(R.id.holder_card_background)).getWidth() / 5 + holderCardBgLeftRel;
        holderCardBgLeftRel = ((ImageView) this.findViewById(R.id.holder_card_background)).getLeft();
        this.minCutLeft = ((ImageView) this.findViewById(R.id.holder_card_background)).getWidth() / 5 + holderCardBgLeftRel;
        holderCardBgLeftRel = ((ImageView) this.findViewById(R.id.holder_card_background)).getLeft();
        this.maxCutLeft = ((ImageView) this.findViewById(R.id.holder_card_background)).getWidth() * 4 / 5 + holderCardBgLeftRel;
    }

    public final void setMinCut(int min) {
        this.minCut = min;
    }

    public final void setMaxCut(int max) {
        this.maxCut = max;
    }

    public final int computeCutIndex() {
        // A zero field is taken as not yet computed, and recomputing also resets cutPosition to
        // the left bound.
        if (this.maxCutLeft == 0 || this.minCutLeft == 0 || this.cutPosition == 0)
            updateCutBounds();
        int percentageLength = 416;
        // Scales the position within the span to 0..416; e.g. cutPosition 350 with bounds 200 and
        // 500 gives 150 * 416 / 300 = 208. The span is the divisor, so the bounds must come from a
        // laid-out background.
        int index = (this.cutPosition - this.minCutLeft) * percentageLength / (this.maxCutLeft - this.minCutLeft);
        Logger.log("", String.valueOf(index));
        if (index < this.minCut) index = this.minCut;
        if (index > this.maxCut) index = this.maxCut;
        return index;
    }
}
