/*
 * Click handler that sends action code 3 through the controls callback after disabling danhButton
 * and putting chonnhanhButton and boluotButton into a disabled state, so none of the three can
 * fire again until something re-enables them.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.View;

final class TienlenActionClickListener3 implements View.OnClickListener {

                final GameActionControlsTienLen controls;

                TienlenActionClickListener3(GameActionControlsTienLen gameactioncontrols) {
                        controls = gameactioncontrols;
                }

                @Override
                public final void onClick(View view) {
                        controls.danhButton.setEnabled(false);
                        controls.chonnhanhButton.setEnabledState(false, false);
                        controls.boluotButton.setEnabledState(false, false);
                        controls.callback.onAction(3, 0L);
                }
        }
