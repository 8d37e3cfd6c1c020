/*
 * Adapts the Lieng seat view for Bai Cao. It shows a star as the dealer marker and writes the
 * dealer's name in white, masked when names are hidden. It also adds helpers that clear, reset,
 * reveal and count the seat's two card groups: hidden cards and shown cards.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;

public class BaiCaoSeat extends LiengSeat {

    protected int state = 0;
    public boolean selected = false;

    public BaiCaoSeat(Context context) {
        super(context);
    }

    public BaiCaoSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onReset() {

    }

    @Override
    public void setDealer(boolean state) {
        super.setDealer(state);
        if (state) {
            // The dealer's name is masked when player names are hidden
            if(AppConfig.hidePlayerNames)
                nameText.setText(Html.fromHtml("<font color=\"#ffffff\">" + "*****" + "</font>"));
            else
                nameText.setText(Html.fromHtml("<font color=\"#ffffff\">" + player.name + "</font>"));
        }
    }

    @Override
    protected void findViews() {
        // The superclass must find the views first, because dealerView is only assigned there.
        super.findViews();
        dealerView.setImageResource(R.drawable.star);
    }

    /**
     * Despite the name, this clears only the shown card group; hidden cards and cardList are left
     * as they are.
     */
    public final void clearChipViews() {
        cardShowGroup.clearCards();
    }

    /**
     * Fully empties the seat: it resets the hidden cards, removes the shown cards and clears
     * cardList, so later duplicate checks start fresh.
     */
    public final void resetSeat() {
        cardHideGroup.resetCards();
        cardShowGroup.clearCards();
        cardList.clear();
    }

    /*
     * Turns the seat's cards face up
     */
    public final void setCardsFaceUp(boolean faceUp) {
        // Passing false leaves the cards as they are.
        if (faceUp) {
            cardShowGroup.revealCards();
        }
    }

    /**
     * Counts the child views in both card groups, for example 3 hidden plus 2 shown gives 5.
     */
    public final int getChipViewCount () {
        return cardHideGroup.getChildCount() + cardShowGroup.getChildCount();
    }

    @Override
    public final int[] getDefaultLocation() {
        return cardShowGroup.getLastCardLocation();
    }
}
