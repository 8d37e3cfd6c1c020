/*
 * Animation callback that, when an animation ends, hides the first sent-card layout of a
 * GameCardControllerTienLen, but only while that controller holds more than one such layout. Start
 * and repeat events are ignored.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.view.animation.Animation;
import android.widget.LinearLayout;

final class CardRowAnimationListener implements android.view.animation.Animation.AnimationListener {

                final GameCardControllerTienLen controller;

                CardRowAnimationListener(GameCardControllerTienLen gamecardcontroller) {
                        controller = gamecardcontroller;
                }

                @Override
                public final void onAnimationEnd(Animation animation) {
                        // Passing 8, the value of View.GONE, hides the layout and frees its space.
                        // With one layout or none, nothing is hidden.
                        if (controller.sentCardLayouts.size() > 1) 
                        { ((LinearLayout)controller.sentCardLayouts.get(0)).setVisibility(8); }
                }

                @Override
                public final void onAnimationRepeat(Animation animation) 
                { }

                @Override
                public final void onAnimationStart(Animation animation) 
                { }
        }
