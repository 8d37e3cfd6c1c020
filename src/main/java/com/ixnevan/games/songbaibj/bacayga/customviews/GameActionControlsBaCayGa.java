/*
 * Action-control view on the game_controls_bacayv2 layout that shows or hides its ready, auto-play
 * and open-all buttons by a numeric state. setState first hides and enables the ready and
 * auto-play buttons, then reveals what each state needs. State 509 also raises gayActive, which
 * changes the ready label and lets state 501 show the ready button. setChipAmount stores an amount
 * that is appended to that label when positive.
 */
package com.ixnevan.games.songbaibj.bacayga.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

public class GameActionControlsBaCayGa extends GameActionControlsBaCay {
    /**
     * Shown in the ready label, in parentheses via MoneyFormatter, only when greater than zero.
     */
    public long chipAmount = 0;
    /**
     * Last value passed to setState, stored even for states the switch ignores.
     */
    public int controlState = 0;
    /**
     * Set only by state 509 and never cleared in this class, so later 501 states keep showing the
     * ready button.
     */
    public boolean gayActive = false;

    public GameActionControlsBaCayGa(Context context, AttributeSet attributeSet) {
        super(R.layout.game_controls_bacayv2, context, attributeSet);
    }

    /**
     * gayActive picks gamecontrol_bacayga_choingay over gamecontrol_tienlen_sansang. A positive
     * chipAmount then adds a space and the formatted amount in parentheses; for example, 5000
     * appends its formatted form, while 0 leaves the base text.
     */
    private void updateStatusText() {
        if (this.gayActive) {
            if (this.chipAmount > 0) {
                this.readyButton.setText(getContext().getResources().getString(R.string.gamecontrol_bacayga_choingay) + " (" + MoneyFormatter.format(this.chipAmount) + ")");
            } else {
                this.readyButton.setText(getContext().getResources().getString(R.string.gamecontrol_bacayga_choingay));
            }
        } else if (this.chipAmount > 0) {
            this.readyButton.setText(getContext().getResources().getString(R.string.gamecontrol_tienlen_sansang) + " (" + MoneyFormatter.format(this.chipAmount) + ")");
        } else {
            this.readyButton.setText(getContext().getResources().getString(R.string.gamecontrol_tienlen_sansang));
        }
    }

    @Override
    public final void setState(int state) {
        // Each state starts from both buttons hidden and enabled. The open-all button is not reset
        // here, so states that don't touch it keep its earlier visibility.
        this.readyButton.setVisibility(View.GONE);
        this.autoPlayButton.setVisibility(View.GONE);
        this.autoPlayButton.setEnabled(true);
        this.readyButton.setEnabled(true);
        this.controlState = state;
        switch (state) {
            case 501:
                this.autoPlayButton.setVisibility(View.VISIBLE);
                if (this.gayActive) {
                    this.readyButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 502:
                this.autoPlayButton.setVisibility(View.VISIBLE);
                return;
            case 503:
                this.autoPlayButton.setVisibility(View.VISIBLE);
                updateStatusText();
                this.readyButton.setVisibility(View.VISIBLE);
                this.openAllButton.setVisibility(View.GONE);
                return;
            case 504:
                this.autoPlayButton.setVisibility(View.VISIBLE);
                this.openAllButton.setVisibility(View.GONE);
                return;
            case 507:
                this.readyButton.setVisibility(View.GONE);
                this.autoPlayButton.setVisibility(View.VISIBLE);
                return;
            case 509:
                this.gayActive = true;
                this.autoPlayButton.setVisibility(View.VISIBLE);
                updateStatusText();
                this.readyButton.setVisibility(View.VISIBLE);
                this.openAllButton.setVisibility(View.GONE);
                return;
            case 510:
                this.openAllButton.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    public final void setChipAmount(long amount) {
        this.chipAmount = amount;
        updateStatusText();
    }

    @Override
    public final void resetAutoPlay() {
        this.autoPlayButton.setChecked(false);
        Logger.debug("GameActionControlsLieng", "Checked: " + this.autoPlayButton.isChecked());
    }

    @Override
    public final void showOpenAll() {
        this.openAllButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideOpenAll() {
        this.openAllButton.setVisibility(View.GONE);
    }
}
