/*
 * Holds the name text and bet button of one bet slot row, together with the market and ratio that
 * row stands for. Callers bind text with bindSlot or setSlotText, record the choice with
 * setSelection, and attach a BetSelectListener with setOnBetSelected. A later click reports the
 * selection stored at that moment.
 */
package com.ixnevan.games.football2014;

import android.text.Spanned;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.games.football2014.customviews.BetSelectListener;
import com.ixnevan.ui.R;

public final class SlotViewHolder
{
    Button betButton;
    TextView nameView;
    BetMarket selectedBetMarket;
    BetRatio selectedRatio;
    
    public SlotViewHolder(final LinearLayout linearLayout) {
        this.nameView = (TextView)linearLayout.findViewById(R.id.slotname);
        this.betButton = (Button)linearLayout.findViewById(R.id.slotactionbet);
    }
    
    /**
     * Makes the same view lookups as the first constructor, but also right-aligns the name text.
     */
    public SlotViewHolder(final LinearLayout linearLayout, final byte b) {
        this.nameView = (TextView)linearLayout.findViewById(R.id.slotname);
        this.nameView.setGravity(Gravity.RIGHT);
        this.betButton = (Button)linearLayout.findViewById(R.id.slotactionbet);
    }
    
    public final void bindSlot(final Spanned text, final String buttonText, final int active) {
        this.nameView.setText(text);
        this.betButton.setText(buttonText);
        final Button betButton = this.betButton;
        boolean enabled;
        if (active != 0) {
            enabled = true;
        }
        else {
            enabled = false;
        }
        betButton.setEnabled(enabled);
        // An inactive slot is disabled, and its button background is drawn at alpha 96 out of 255.
        betButton.getBackground().setAlpha((active != 0) ? 255 : 96);
    }
    
    public final void setOnBetSelected(final BetSelectListener betSelectListener) {
        // A null listener leaves any earlier click listener in place.
        if (betSelectListener != null) {
            this.betButton.setOnClickListener(new SlotClickListener(this, betSelectListener));
        }
    }
    
    public final void setSelection(final BetMarket selectedBetMarket, final BetRatio selectedRatio) {
        this.selectedBetMarket = selectedBetMarket;
        this.selectedRatio = selectedRatio;
    }
    
    public final void setSlotText(final String text, final String buttonText, final int active) {
        this.nameView.setText(text);
        this.betButton.setText(buttonText);
        // Unlike bindSlot, this takes plain text and leaves the background alpha unchanged.
        this.betButton.setEnabled(active != 0);
    }
}
