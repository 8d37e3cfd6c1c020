package com.ixnevan.games.songbai.phom.handcard;

/**
 * Card passed to hand listeners and callbacks.
 */
public interface CardHandle {

}
