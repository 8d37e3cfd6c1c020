/*
 * Click handler that disables sansangButton and then forwards action code 0, with a zero value, to
 * the shared controls callback, so repeat taps cannot send the action again while the button stays
 * disabled.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.View;

final class TienlenActionClickListener0 implements View.OnClickListener {

                final GameActionControlsTienLen controls;

                TienlenActionClickListener0(GameActionControlsTienLen actionController) {
                        controls = actionController;
                }

                /* (non-Javadoc)
                 * @see android.view.View.OnClickListener#onClick(android.view.View)
                 */
                @Override
                public final void onClick(View view) {
                        controls.sansangButton.setEnabled(false);
                        controls.callback.onAction(0, 0L);
                }
        }
