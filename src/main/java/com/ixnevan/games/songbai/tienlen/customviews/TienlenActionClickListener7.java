/*
 * Click handler that disables chonnhanhButton and then sends action code 7, with a zero second
 * argument, through the controls callback, so the button fires once each time it is enabled.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.View;

final class TienlenActionClickListener7 implements View.OnClickListener {

                final GameActionControlsTienLen controls;

                TienlenActionClickListener7(GameActionControlsTienLen actionController) {
                        controls = actionController;
                }

                @Override
                public final void onClick(View view) {
                        controls.chonnhanhButton.setEnabled(false);
                        controls.callback.onAction(7, 0L);
                }
        }
