/*
 * Click handler that disables bosansangButton and then sends action code 1, with a zero second
 * argument, through the controls callback, which blocks repeat taps until the button is enabled
 * again.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.View;

final class TienlenActionClickListener1 implements View.OnClickListener {

                final GameActionControlsTienLen controls;

                TienlenActionClickListener1(GameActionControlsTienLen actionController) {
                        controls = actionController;
                }

                @Override
                public final void onClick(View view) {
                        controls.bosansangButton.setEnabled(false);
                        controls.callback.onAction(1, 0L);
                }
        }
