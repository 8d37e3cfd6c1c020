/*
 * Click handler that disables boluotButton, sets chonnhanhButton and danhButton to a disabled
 * state, and then sends action code 6 through the controls callback, so none of the three can be
 * pressed again until re-enabled.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.View;

final class TienlenActionClickListener6 implements View.OnClickListener {

                final GameActionControlsTienLen controls;

                TienlenActionClickListener6(GameActionControlsTienLen actionController) {
                        controls = actionController;
                }

                @Override
                public final void onClick(View view) {
                        controls.boluotButton.setEnabled(false);
                        controls.chonnhanhButton.setEnabledState(false, false); 
                        controls.danhButton.setEnabledState(false, false);
                        controls.callback.onAction(6, 0L);
                }
        }
