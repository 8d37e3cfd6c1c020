/*
 * Click handler that forwards action code 5 with a zero value to the controls callback. Unlike its
 * sibling handlers it disables no button, so every tap sends the action.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.View;

final class TienlenActionClickListener5 implements View.OnClickListener {

                final GameActionControlsTienLen controls;

                TienlenActionClickListener5(GameActionControlsTienLen actionController) {
                        controls = actionController;
                }

                @Override
                public final void onClick(View view) {
                        controls.callback.onAction(5, 0L);
                }
        }
