/*
 * Single-method callback with no arguments and no result, invoked to run one action.
 */
package com.ixnevan.games.songbai;

public interface ActionCallback2 {
    void execute();
}
