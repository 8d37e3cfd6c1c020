/*
 * Callback that FinishRunnable invokes after a countdown message has been hidden.
 */
package com.ixnevan.games.songbai.baicao.customviews;

public interface OnFinishListener {
    void onFinish();
}
