/*
 * Callback shape for reporting a checked or unchecked toggle.
 */
package com.ixnevan.games.songbai.baicao.customviews;

public interface OnToggleListener {
    void onToggle(boolean checked);
}
