/*
 * Click handler for batdauButton. The button is disabled first, so repeat taps are ignored, and
 * then action code 2 with a zero value goes to the controls callback.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.View;

final class TienlenActionClickListener2 implements View.OnClickListener {

                final GameActionControlsTienLen controls;

                TienlenActionClickListener2(GameActionControlsTienLen abcontrol) {
                        controls = abcontrol;
                }

                @Override
                public final void onClick(View view) {
                        controls.batdauButton.setEnabled(false);
                        controls.callback.onAction(2, 0L);
                }
        }
