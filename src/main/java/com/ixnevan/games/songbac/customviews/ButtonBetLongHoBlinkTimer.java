/*
 * Blinks the owner button for three seconds. Each tick flips the bet name between white and the
 * owner's highlight color and toggles the border between visible and invisible. On finish, both
 * labels return to white and the border is removed.
 */
package com.ixnevan.games.songbac.customviews;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

final class ButtonBetLongHoBlinkTimer extends CountDownTimer {
    final ButtonBetLongHo button;

    ButtonBetLongHoBlinkTimer(ButtonBetLongHo owner) {
        // 3000 ms in total with a 300 ms interval gives roughly ten ticks before onFinish.
        super(3000, 300);
        this.button = owner;
    }

    @Override
    public final void onFinish() {
        this.button.betName.setTextColor(Color.parseColor("#FFFFFF")); 									// Default text color - White
        this.button.betRate.setTextColor(Color.parseColor("#FFFFFF")); 									// Default text color - White
        this.button.border.setVisibility(View.GONE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The blink phase is read back from the name's current color rather than kept in a field,
        // so white text means the highlight comes next.
        if (this.button.betName.getCurrentTextColor() == Color.parseColor("#FFFFFF")) {
            this.button.betName.setTextColor(Color.parseColor(button.BorderFadeListener));
            this.button.betRate.setTextColor(Color.parseColor(button.BorderFadeListener));
        } else this.button.betName.setTextColor(Color.parseColor("#FFFFFF"));

        if (this.button.border.getVisibility() == View.VISIBLE) this.button.border.setVisibility(View.INVISIBLE);
        else this.button.border.setVisibility(View.VISIBLE);
    }
}
