/*
 * Click handler that disables tieptucButton and forwards action code 4 with a zero value to the
 * controls callback. The button stays disabled until other code enables it, so a double tap sends
 * the action only once.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.View;

final class TienlenActionClickListener4 implements View.OnClickListener {

                final GameActionControlsTienLen controls;

                TienlenActionClickListener4(GameActionControlsTienLen actionController) {
                        controls = actionController;
                }

                /* (non-Javadoc)
                 * @see android.view.View.OnClickListener#onClick(android.view.View)
                 */
                @Override
                public final void onClick(View view) {
                        controls.tieptucButton.setEnabled(false);
                        controls.callback.onAction(4, 0L);
                }
        }
